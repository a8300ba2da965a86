/*
 * Keeps a square boolean matrix as one BitSet per row, where bit c of row r marks an edge from
 * node r to node c. Denormalizer sets edges from roles to their children, ORs child rows into
 * parent rows and clears columns of empty roles. Row indexes outside 0..nodesSize-1 make
 * ArrayList.get throw.
 */
package us.ne.lanvotro.ims.nds.argus.denormalization;

import java.util.ArrayList;
import java.util.BitSet;

public class AdjacencyMatrix
{
	private int nodesSize=0; 			// Matrix Row also represents matrix column
	private ArrayList matrix=new ArrayList();
	
	public AdjacencyMatrix(int numberOfNodes)
	{
		nodesSize=numberOfNodes;

		for(int i=0; i<getNodesSize(); i++)
		{
			matrix.add(new BitSet(nodesSize));
		}
	}
	
	public int getNodesSize()
	{
		return nodesSize;
	}
	
	public void setBit(int row, int col, boolean value)
	{
		if(value)
		{
			((BitSet)matrix.get(row)).set(col);
		}
		else
		{
			((BitSet)matrix.get(row)).clear(col);			
		}
	}

	public boolean getBit(int row, int col)
	{
		return ((BitSet)matrix.get(row)).get(col);
	}

	public int cardinality(int row)
	{
		int cardinality=0;		
		BitSet bitset=((BitSet)matrix.get(row));
		// length() is one past the highest set bit, so an empty row counts 0; for example, bits
		// {1,4} give length 5 and a count of 2.
		for(int i=0; i<bitset.length(); i++)
		{
			cardinality+=bitset.get(i)?1:0;
		}
		
		return cardinality;
	}
	
	// first set to check = fromIndex
	public int nextSetBit(int row, int fromIndex)
	{
		int index=fromIndex;
		BitSet bitset=((BitSet)matrix.get(row));
		// Scans up to size(), the BitSet's capacity (64 for 3 nodes), not up to nodesSize; -1
		// means no bit is set at or after fromIndex.
		while(index<bitset.size() && !bitset.get(index))
		{
			index++;
		}
		
		return (index==bitset.size()?-1:index);
	}

	public void leftRow_equals_leftRow_OR_right_Row(int leftRow, int rightRow)
	{
		BitSet leftBitset=((BitSet)matrix.get(leftRow));
		BitSet rightBitset=((BitSet)matrix.get(rightRow));
		leftBitset.or(rightBitset);
	}
	
	public void setRow(int row, boolean value)
	{
		BitSet bitset=((BitSet)matrix.get(row));
		
		for(int i=0; i<bitset.size(); i++)
		{
			if(value)
			{
				bitset.set(i);
			}
			else
			{
				bitset.clear(i);
			}
		}
	}
	
	public void setCol(int col, boolean value)
	{
		for(int i=0; i<getNodesSize(); i++)
		{
			setBit(i, col, value);
		}
	}
	
	public String toString()
	{
		StringBuffer buf=new StringBuffer();

		for(int i=0; i<getNodesSize(); i++)
		{
			BitSet bitset=(BitSet)matrix.get(i);
			buf.append(bitset.toString()+"\n");
		}
		
		return buf.toString();
	}
}
