/*
 * Callback for reporting a request's state: a Type code paired with a Result that, per its
 * Javadoc, carries data or error information.
 */
package com.fenrovex.carlease.util;

public interface OnHttpStateListener<Result> {
	enum Type{
		LOADING(1),SUCCESS(2),START(3),FAILURE(4),
		YU_E_BU_ZU(-2),NO_KE_YU_YUE(-3),NEW_HUIYUAN_NO_JIAZHAOPHOTO(-4),NEW_HUIYUAN_WAITING_SHENHE(-5);
		int value;
		Type(int value) {
			this.value=value;
		}
		public int getValue(){
			return value;
		}
	}
	/** 网络请求状态改变时会调用这个方法 
	 * @param BbOrErrorInfo 
	 * @param type*/
	void OnHttpState(Type type,Result BbOrErrorInfo);
}
