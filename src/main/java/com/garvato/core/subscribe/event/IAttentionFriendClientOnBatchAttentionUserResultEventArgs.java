/*
 * Carries the result of one batch subscribe request for a single user: the subscribed uid and
 * whether the request reached the server, both set once in the constructor.
 */
package com.garvato.core.subscribe.event;

/**
 * 批处理订阅用户列表接口：请求发送成功事件响应.
 */
public class IAttentionFriendClientOnBatchAttentionUserResultEventArgs {


	/*
	 * true:网络正常，请求发送到了服务器
	 * 
	 * false:网络不正常
	 */
	public boolean isReceiveServerAnswer;
	/**
	 * 订阅用户
	 */
	public long uid;

	/**
	 *
	 * @param isReceiveServerAnswer
	 * true:网络正常，请求发送到了服务器
	 * false:网络不正常
	 * @param uid
	 */
	public IAttentionFriendClientOnBatchAttentionUserResultEventArgs(boolean isReceiveServerAnswer, long uid){
		this.isReceiveServerAnswer = isReceiveServerAnswer;
		this.uid = uid;
	}
}
