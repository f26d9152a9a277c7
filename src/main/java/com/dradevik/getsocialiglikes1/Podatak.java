package com.dradevik.getsocialiglikes1;

/**
 * Holds one saved account row: the username, the network tag it was saved under, and its database
 * ID, which the load and delete dialogs use to pick the row.
 */
public class Podatak {
	int _id;
    String username1;
	String network1;

    public Podatak(String username, String network, int id){
        this.username1 = username;
        this.network1 = network;
        this._id = id;
    }
    
    public int getID() {
		return _id;
	}
	public void setID(int id) {
		this._id = id;
	}
    
	public String getUsername1() {
		return username1;
	}
	public void setUsername1(String username1) {
		this.username1 = username1;
	}
	public String getNetwork1() {
		return network1;
	}
	public void setNetwork1(String network1) {
		this.network1 = network1;
	}
    
}
