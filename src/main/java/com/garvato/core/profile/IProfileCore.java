package com.garvato.core.profile;

import android.content.Context;

import java.util.Map;

/**
 * 获取个人信息，命令
 */

public interface IProfileCore {


	/**
	 * 查询心动用户信息
	 * 
	 * @param uid
	 */
	public void requestProfile(long uid);

	/**
	 * 获取本地缓存user对象
	 * 
	 * @param uid
	 */
	public EntUserInfo getCachedProfileInfo(long uid);
	
	
	/**
	 * 	修改个人信息
	 * @param fieldMap
	 */
	public void updateProfile(Map<String, String> fieldMap);
	
	/**
	 * 	获取关注人粉丝数
	 * @param uid
	 */
	public void queryFansNum(long uid);

	
	/**
	 * 获取用户信息的回调
	 * 
	 * @param appUser
	 */
	public void onRequestProfileNotify(EntUserInfo appUser);

	
	/**
	 * 获取用户绑定的手机号码,心动服务器会更新该uid绑定的是哪个手机号.
	 * 
	 * @param verSmsCodeCkID 最终收到这个值/也可能收不到这个值，看不同的接口
	 */
	public void reqPhoneBindState(String verSmsCodeCkID);
	
	/**
	 *	绑定用户的手机号。
	 * @param verSmsCodeCkID
	 */
	public void reqPhoneBindStateToBind(String verSmsCodeCkID);

	
	/**
	 *	是否绑定手机<br/>
	 *	返回绑定手机的状态<br/>
	 *	true为绑定<br/>
	 *	false为未绑定<br/>
	 */
	public boolean isPhoneBindState();

	/**
	 *  更新手机绑定状态
	 * @param b
	 */
	public void updatePhoneBindState(boolean b);
	
	/**
	 * 未绑定手机的时候显示tip,并跳转到绑定页面
	 */
	public boolean showBindPhoneDialog(Context context);

}
