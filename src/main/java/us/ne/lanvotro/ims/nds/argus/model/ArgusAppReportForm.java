/*
 * Holds the inputs of an application report form: a UserApplication, one string per named
 * facility, string maps for other facilities, extra parameters and program entries, and lists of
 * user and admin role names. It has no logic of its own; each getter returns the stored object
 * itself and each setter swaps in the given reference, so callers share the collections with the
 * form.
 */
package us.ne.lanvotro.ims.nds.argus.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArgusAppReportForm {
	
	protected UserApplication userApp;
	
	/**
	 * Starts as an empty map, so callers can add entries through the getter without ever calling
	 * the setter.
	 */
	protected HashMap<String, String> otherParameters = new HashMap<String, String>();
	
	protected String mrrsFacility;
	protected String cidFacility;
	protected String visitorFacility;
	protected String nfafFacility;
	protected HashMap<String, String> otherFacility = new HashMap<String, String>();
	
	protected HashMap<String, String> cipsProgram = new HashMap<String, String>();
	
	/**
	 * Both role-name lists start empty; changes made to a list returned by its getter show up in
	 * this form.
	 */
	protected List<String> roleNameUserList = new ArrayList<String>();
	protected List<String> roleNameAdminList = new ArrayList<String>();
	
	public UserApplication getUserApp() {
		return userApp;
	}
	public void setUserApp(UserApplication userApp) {
		this.userApp = userApp;
	}
	
	public String getMrrsFacility() {
		return mrrsFacility;
	}
	public void setMrrsFacility(String mrrsFacility) {
		this.mrrsFacility = mrrsFacility;
	}
	public String getCidFacility() {
		return cidFacility;
	}
	public void setCidFacility(String cidFacility) {
		this.cidFacility = cidFacility;
	}
	public String getVisitorFacility() {
		return visitorFacility;
	}
	public void setVisitorFacility(String visitorFacility) {
		this.visitorFacility = visitorFacility;
	}
	public String getNfafFacility() {
		return nfafFacility;
	}
	public void setNfafFacility(String nfafFacility) {
		this.nfafFacility = nfafFacility;
	}
	public HashMap<String, String> getOtherFacility() {
		return otherFacility;
	}
	/**
	 * Replaces the map reference, so passing null makes later getOtherFacility calls return null.
	 */
	public void setOtherFacility(HashMap<String, String> otherFacility) {
		this.otherFacility = otherFacility;
	}
	public HashMap<String, String> getOtherParameters() {
		return otherParameters;
	}
	public void setOtherParameters(HashMap<String, String> otherParameters) {
		this.otherParameters = otherParameters;
	}
	public HashMap<String, String> getCipsProgram() {
		return cipsProgram;
	}
	public void setCipsProgram(HashMap<String, String> cipsProgram) {
		this.cipsProgram = cipsProgram;
	}
	public List<String> getRoleNameUserList() {
		return roleNameUserList;
	}
	public void setRoleNameUserList(List<String> roleNameUserList) {
		this.roleNameUserList = roleNameUserList;
	}
	public List<String> getRoleNameAdminList() {
		return roleNameAdminList;
	}
	public void setRoleNameAdminList(List<String> roleNameAdminList) {
		this.roleNameAdminList = roleNameAdminList;
	}
	
	
	
}
