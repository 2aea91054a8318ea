package app.webview;

/**
 * Load outcomes; timeout and network error are kept apart from LoadFailed.
 */
public enum LoadState {
	Init,           //  尚未加载
	Loading,        //  加载中
	LoadSuccess,    //  加载成功
	LoadFailed,     //  加载失败
	LoadTimeout,   //  加载超时
	NetError          //  网络异常/或者断网
}
