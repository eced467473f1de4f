/*
 * Wraps one pooled object with a used flag, a pool position (-1 from the one-argument constructor)
 * and reserveTag, which BitmapGunPowder sets to the bitmap width.
 */
package com.yy.mobile.ui.basicgunview.bulletscreen.danmucanvas.bean;

public class PoolObject {

	public Object mObjection = null;
	
	public boolean mUsed = false;
	
	public int mPos;
	
	public int reserveTag;
	
	public PoolObject(Object obj,boolean used,int pos){
		mObjection = obj;
		mUsed =used;
		mPos = pos;
		
	}
	

    public PoolObject(Object obj){
        mObjection = obj;
        mPos = -1;
    }

}
