package com.jalrinor.basic.network.sqllite;

/**
 * Base of every stored entity: the columns each table has besides its own. gid is the row key
 * the database assigns; 0 means not stored yet.
 */
public abstract class AbstractSQLEntity {

	public static final String STATUS_ACTIVE = "active";

	private long gid;
	private String status = STATUS_ACTIVE;
	private String state;
	private String dbType;
	private long dbRefID;

	public long getGid() {
		return gid;
	}

	public void setGid(long gid) {
		this.gid = gid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDbType() {
		return dbType;
	}

	public void setDbType(String dbType) {
		this.dbType = dbType;
	}

	public long getDbRefID() {
		return dbRefID;
	}

	public void setDbRefID(long dbRefID) {
		this.dbRefID = dbRefID;
	}
}
