package us.ne.lanvotro.ims.nds.argus.denormalization;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.xml.bind.JAXBException;

import us.ne.lanvotro.ims.nds.argus.api.Resources;
import us.ne.lanvotro.ims.nds.argus.model.ArgusType;
import us.ne.lanvotro.ims.nds.argus.model.ObjectFactory;
import us.ne.lanvotro.ims.nds.argus.model.RoleGroupRole;
import us.ne.lanvotro.ims.nds.argus.model.ServiceGroupService;

/**
 * Flattens a nested role tree so each role lists every service reachable through its sub-roles.
 */
public class Denormalizer
{
	/**
	 * Pass one numbers each unique node, and pass two sets parent-to-child bits. Each set bit
	 * whose row is non-empty is then replaced by that row. The result is one role per non-empty
	 * row, listing its column codes as services, followed by the empty roles with no children.
	 */
	public static ArgusType.RolesType denormalize(ArgusType.RolesType normalizedRoles)
	throws JAXBException
	{
		HashMap uniqueNodes=new HashMap();
		HashMap indexedNodes=new HashMap();
		Hashtable emptyRoles=new Hashtable();
		
		List roles=normalizedRoles.getRoleGroup();
		
		// First we bfTraverse in order to just number the unique roles and services
		bfTraverse(roles, uniqueNodes, indexedNodes, null, -1, null);
		Resources.tracePrint("Nodes and their indecies");
		Resources.tracePrint(indexedNodes.toString());
		
		// The node count sizes the matrix, which is why numbering needs its own pass first.
		AdjacencyMatrix matrix=new AdjacencyMatrix(uniqueNodes.size());
		// An empty top-level list records no empty role, so it gives an empty result.
		bfTraverse(roles, uniqueNodes, indexedNodes, emptyRoles, -1, matrix);
		
		Resources.tracePrint("Matrix before denormalization");
		Resources.tracePrint(matrix.toString());
		Resources.tracePrint("Possible empty Roles");
		Resources.tracePrint(emptyRoles.toString());
		
		// Roles with empty rows in the matrix are empty roles
		
		Enumeration roleIndecies=emptyRoles.keys();
		while(roleIndecies.hasMoreElements())
		{
			// A role can be empty in one place and have children in another. It stays an empty
			// role only if its row has no bits.
			int roleIndex=Integer.parseInt((String)roleIndecies.nextElement());
			if(matrix.cardinality(roleIndex)==0)
			{
				// Roles can't be denomalized into any other roles/services;
				// the can't be denormalized at all
				matrix.setCol(roleIndex, false);
			}
			else
			{
				emptyRoles.remove(""+roleIndex);
			}
		}
		Resources.tracePrint("Real empty Roles");
		Resources.tracePrint(emptyRoles.toString());
		Resources.tracePrint("Matrix after empty Roles have been removed");
		Resources.tracePrint(matrix.toString());
		
		// Keys are "left,right" pairs already expanded. A sub-role reached again through another
		// sub-role was merged already, so its bit is only cleared.
		HashMap expandedPairs=new HashMap();
		// denormalize the Matrix
		for(int leftRow=matrix.getNodesSize()-1; leftRow>-1; leftRow--)
		{
			// keepLooping repeats the pass while any row was merged, which picks up children added
			// by the OR.
			boolean keepLooping=true;
			
			while(keepLooping)
			{
				keepLooping=false;
				// Counted at the start of each pass, so a pass visits every bit set when it starts.
				int leftCardinality=matrix.cardinality(leftRow);
				int rightRow=-1;
				for(int i=0; i<leftCardinality; i++)
				{
					rightRow=matrix.nextSetBit(leftRow, rightRow+1);
					if(rightRow!=-1)
					{
						int rightCardinality=matrix.cardinality(rightRow);
						// A column with an empty row is a leaf and stays set.
						if(rightCardinality>0)
						{
							if(!expandedPairs.containsKey(leftRow+","+rightRow))
							{
								matrix.leftRow_equals_leftRow_OR_right_Row(leftRow, rightRow);
							}
							// A role that reaches itself is a cycle.
							if(rightRow==leftRow)
							{				
								// If a cycle creeps in, then somebody made a mistake in the normalized data input file
								throw new IllegalArgumentException("Cycle Exists in "+indexedNodes.get(leftRow+"")+","+indexedNodes.get(rightRow+""));
							}						
							// The sub-role itself is dropped, keeping only what it reaches. For
							// example, A with child B, where B has s1 and s2, becomes A with s1
							// and s2.
							matrix.setBit(leftRow, rightRow, false);
							expandedPairs.put(leftRow+","+rightRow, "");
							keepLooping=true;
						}
					}
				}				
			}
		}
	
		Resources.tracePrint("Matrix after denormalization");
		Resources.tracePrint(matrix.toString());
		
		ObjectFactory factory=new ObjectFactory();
		ArgusType.RolesType denormalizedRoles=factory.createArgusTypeRolesType();
		roles=denormalizedRoles.getRoleGroup();
		// build denormalized Roles and Services
		for(int row=0; row<matrix.getNodesSize(); row++)
		{
			// if row is a non-final role
			int cardinality=matrix.cardinality(row);
			// Leaves produce no entry here, because only rows with bits are written as roles.
			if(cardinality>0)
			{
				RoleGroupRole role=factory.createRoleGroupRole();
				convertPrivateRoleToRole((PrivateRole)indexedNodes.get(row+""), role);

				List services=role.getRoleOrService();
				int col=-1;
				for(int i=0; i<cardinality; i++)
				{
					// Every remaining column is written as a service, using only the node's code.
					col = matrix.nextSetBit(row, col+1);				
					ServiceGroupService service=factory.createServiceGroupService();
					service.setCode(((PrivateRole)indexedNodes.get(col+"")).getCode());
					services.add(service);
				}
								
				roles.add(role);
			}			
		}
		
		// Empty roles are appended after all others, in Hashtable key order rather than index
		// order.
		roleIndecies=emptyRoles.keys();
		while(roleIndecies.hasMoreElements())
		{
			Object roleIndex=roleIndecies.nextElement();				
			RoleGroupRole role=factory.createRoleGroupRole();
			convertPrivateRoleToRole((PrivateRole)indexedNodes.get(roleIndex), role);
						
			roles.add(role);
		}		
		
		return denormalizedRoles;
	}
	
	private static void convertPrivateRoleToRole(PrivateRole roleNode, RoleGroupRole role)
	{
		role.setCode(roleNode.getCode());
		role.setType(roleNode.getType());
	}

	/**
	 * uniqueNodes maps node to index and indexedNodes maps index to node, both as strings, and
	 * they grow together. A repeat, as judged by PrivateRole equality, keeps its first index: A,
	 * B, A gives 0, 1.
	 */
	private static void recordInHashtable(String code, String type, HashMap uniqueNodes, HashMap indexedNodes)
	{
		PrivateRole node=new PrivateRole(code, type);
		if(!uniqueNodes.containsKey(node))
		{
			uniqueNodes.put(node, uniqueNodes.size()+"");
			indexedNodes.put(indexedNodes.size()+"", node);
		}		
	}
	
	/**
	 * Handles one list through traverseLevel, then recurses into each role's children. Without a
	 * matrix it only numbers nodes. With one, it sets bits and records empty child lists under the
	 * parent's index.
	 */
	private static void bfTraverse(List list, HashMap uniqueNodes, HashMap indexedNodes, Hashtable emptyRoles, int prevIndex, AdjacencyMatrix matrix)
	{		
		// Only the second pass records empty lists, since emptyRoles is null in the first.
		if(matrix!=null && list.size()==0 && prevIndex>-1)
		{
			emptyRoles.put(prevIndex+"", "");
		}
		
		traverseLevel(list, uniqueNodes, indexedNodes, prevIndex, matrix);		
				
		for(int i=0; i<list.size(); i++)
		{
			Object obj=list.get(i);
			if(obj instanceof RoleGroupRole)
			{
				RoleGroupRole role=(RoleGroupRole)obj;
				
				int index=-1;
				// The index is needed only for the second pass. The first pass recurses with -1.
				if(matrix!=null)
				{
					PrivateRole roleNode=new PrivateRole(role.getCode(), role.getType());
					index=Integer.parseInt((String)uniqueNodes.get(roleNode));
				}
				
				
				// Now we can look into this child, as it is a role
				bfTraverse(role.getRoleOrService(), uniqueNodes, indexedNodes, emptyRoles, index, matrix);
			}			
		}
	}

	private static void traverseLevel(List list, HashMap uniqueNodes, HashMap indexedNodes, int prevIndex, AdjacencyMatrix matrix)
	{
		for(int i=0; i<list.size(); i++)
		{
			Object obj=list.get(i);
			if(obj instanceof RoleGroupRole)
			{
				RoleGroupRole role=(RoleGroupRole)obj;

				if(matrix!=null)
				{
					// prevIndex -1 marks the top level, so top-level roles get no incoming bit.
					if(prevIndex>-1)
					{
						PrivateRole roleNode=new PrivateRole(role.getCode(), role.getType());
						int index=Integer.parseInt((String)uniqueNodes.get(roleNode));
					
						matrix.setBit(prevIndex, index, true);					
					}
				}
				else
				{
					recordInHashtable(((RoleGroupRole)obj).getCode(), ((RoleGroupRole)obj).getType(), uniqueNodes, indexedNodes);
				}
			}
			else if(obj instanceof ServiceGroupService)
			{
				ServiceGroupService service=(ServiceGroupService)obj;
				
				if(matrix!=null)
				{
					if(prevIndex>-1)
					{
						// a Service's type is always empty
						PrivateRole serviceNode=new PrivateRole(service.getCode(), "");
						// Looks up the node under the same "" type it was numbered with in the
						// first pass.
						int index=Integer.parseInt((String)uniqueNodes.get(serviceNode));

						matrix.setBit(prevIndex, index, true);					
					}
				}
				else
				{
					recordInHashtable(service.getCode(), "", uniqueNodes, indexedNodes);
				}
			}
		}
	}
}
