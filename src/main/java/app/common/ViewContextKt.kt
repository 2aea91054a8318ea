/*
 * Extension helpers for Android UI code: they toggle view visibility, switch Rx schedulers, look
 * up resources, find a LifecycleOwner along a context chain, highlight text, copy to the
 * clipboard, run code with errors caught, and turn an Observable into a suspending call. Resource
 * helpers with no Context parameter read from BaseApplication.instance instead of a caller's
 * context. A few helpers build on others: getLifecycleOwnerFromView calls
 * getLifecycleOwnerFromContext, which calls findContextOfType; toClipBoard runs inside runSafely;
 * and awaitObserve subscribes through networkObserveMain.
 */
@file:JvmName("ViewContextKt")

package app.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.fenrozo.common.utility.context.BaseApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.base.view.utils.StatusBarUtils
import com.fenrozo.common.utility.ThreadManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * These three helpers go through StatusBarUtils.setVisibility, while visible(), gone() and
 * setVisibilityVisibleOrGone assign visibility directly.
 */
fun View.setVisibilityGone(){
    StatusBarUtils.setVisibility(this, View.GONE)
}

fun View.setVisibilityVisible(){
    StatusBarUtils.setVisibility(this, View.VISIBLE)
}

fun View.setVisibilityInVisible(){
    StatusBarUtils.setVisibility(this, View.INVISIBLE)
}

fun View.setVisibilityVisibleOrGone(flag:Boolean){
    this.visibility = if (flag) View.VISIBLE else View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

/** The name the finger pages and the bookshelf call gone() by. */
fun View.hide() = gone()

/**
 * 切换到主线程观察
 */
fun <T> Observable<T>.asyncObserveMain(): Observable<T> {
    // Upstream work runs on ThreadManager.asyncScheduler and results arrive on the Android main
    // thread; networkObserveMain differs only in using the network scheduler.
    return this.subscribeOn(ThreadManager.asyncScheduler)
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * 切换到主线程观察
 */
fun <T> Observable<T>.networkObserveMain(): Observable<T> {
    return this.subscribeOn(ThreadManager.networkScheduler)
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * 获取资源文件里的字符串
 */
fun @receiver:StringRes Int.getAppString(): String {
    // Resolved through the application instance, not through any activity context.
    return BaseApplication.instance.getString(this)
}

/**
 * 获取资源文件里的颜色
 */
fun @receiver:ColorRes Int.getAppColor(): Int {
    return ContextCompat.getColor(BaseApplication.instance, this)
}

/**
 * 获取资源文件里的图片
 */
fun @receiver:DrawableRes Int.getAppDrawable(): Drawable? {
    return ContextCompat.getDrawable(BaseApplication.instance, this)
}

/**
 * 获取资源文件里的图片
 */
fun @receiver:DrawableRes Int.getAppBitmap(): Bitmap {
    return BitmapFactory.decodeResource(BaseApplication.instance.resources, this)
}

/**
 * 获取一个边距dimen锁定的像素
 */
fun @receiver:Dimension Int.getDimensionPixelSize2(): Int {
    val resources = BaseApplication.instance.resources
    return resources.getDimensionPixelSize(this)
}

//androidx.fragment.app.Fragment
inline fun<reified T : View> Fragment.findViewByIdOrNull(@IdRes res: Int): T? {
    // Returns null when the fragment has no view yet or its view is already gone.
    return view?.findViewById<T>(res)
}
inline fun <reified T: View> Fragment.findViewById(@IdRes id: Int): T {
    // requireView throws IllegalStateException when the fragment has no view, so only call this
    // between view creation and destruction.
    return requireView().findViewById(id)
}

/**
 * 获取Spec大小
 */
fun Int.getMeasureSpecSize(): Int {
    return View.MeasureSpec.getSize(this)
}

/**
 * 获取Spec模式
 */
fun Int.getMeasureSpecMode(): Int {
    return View.MeasureSpec.getMode(this)
}

inline fun View.OnClickListener.bindViews(vararg views: View?) {
    for (v in views) {
        v?.setOnClickListener(this)
    }
}

inline fun Boolean.toInt() = if (this) 1 else 0

/**
 * 获取一个Float
 */
fun @receiver:DimenRes Int.getDimensionFloat(context: Context): Float {
    val resources = context.resources
    return resources.getDimension(this)
}

/**
 * 获取一个Drawable
 */
fun @receiver:DrawableRes Int.getDrawableFromContext(context: Context): Drawable {
    val resources = context.resources
    return resources.getDrawable(this)
}

/**
 * 强制刷新liveData
 */
fun <T> MutableLiveData<T>.notifyObserver() {
    // Assigning the current value back makes LiveData dispatch it to observers again even though
    // it is unchanged. Since this is setValue, it must run on the main thread.
    this.value = this.value
}

/**
 * 沿着ContextWrapper链寻找指定类型的context,如果没有则返回null
 */
@Suppress("UNCHECKED_CAST")
fun <T> findContextOfType(context: Context?, clazz: Class<T>): T? {
    // Checks each context and then unwraps it. For example, a ContextThemeWrapper around an
    // activity fails the check, and its baseContext, the activity, is tested next. The walk ends
    // at the first context that is not a ContextWrapper.
    var current = context
    while (current != null) {
        if (clazz.isInstance(current)) {
            return current as T
        }
        current = if (current is ContextWrapper) current.baseContext else null
    }
    return null
}

/**
 * 根据一个context阴影寻找对应的[LifecycleOwner],如果没有则返回null
 */
fun getLifecycleOwnerFromContext(context: Context?): LifecycleOwner? {
    return findContextOfType<LifecycleOwner>(context, LifecycleOwner::class.java)
}

/**
 * 根据一个view阴影寻找对应的[LifecycleOwner],如果没有则返回null
 */
fun getLifecycleOwnerFromView(view: View?): LifecycleOwner? {
    view?.context?.let {
        return getLifecycleOwnerFromContext(it)
    }
    return null
}

/**
 * 复制内容到剪切板
 */
fun String.toClipBoard(label: String = "") {
    // The service lookup and cast happen outside runSafely, so only the setPrimaryClip call is
    // guarded.
    val clipboard: ClipboardManager = BaseApplication.instance.getSystemService(
        Context.CLIPBOARD_SERVICE
    ) as ClipboardManager
    // No errorLogic is passed, so a failure while setting the clip is dropped silently.
    runSafely {
        clipboard.setPrimaryClip(ClipData.newPlainText(label, this))
    }
}

/**
 * 对textView的内容进行高亮
 * @param startIndex 从什么位置开始
 * @param targetWord 目标字符
 * @return 处理好的spannableStringBuilder
 */
fun String.setTargetWordColor(startIndex: Int, targetWord: String, highlightColor: Int): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(this)
    // Returning early also matters for the search loop: an empty target would match at the same
    // index every pass and never advance.
    if (targetWord.isBlank()) {
        return spannableStringBuilder
    }
    val indexList = ArrayList<Int>()
    var tmpStartIndex = startIndex
    var searching = true
    while (searching) {
        this.indexOf(string = targetWord, startIndex = tmpStartIndex, ignoreCase = false).also {
            if (it == -1) {
                searching = false
            } else {
                indexList.add(it)
                // The search resumes after the end of the match, so matches never overlap: "aaaa"
                // with target "aa" yields indices 0 and 2.
                tmpStartIndex = it + targetWord.length
            }
        }
    }
    indexList.forEach {
        // Each match needs its own ForegroundColorSpan instance, because reusing one span object
        // would only move it.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(highlightColor),
            it, // start index, Inclusive
            it + targetWord.length, // end index, Exclusive
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
    return spannableStringBuilder
}

/**
 * 简单包装的异常捕获方法
 */
fun runSafely(
    errorLogic: ((error: Throwable) -> Unit)? = null,
    normalLogic: () -> Unit
) {
    try {
        normalLogic()
    } catch (e: Throwable) {
        // Throwable also catches Errors, and when errorLogic is null the failure is swallowed with
        // no trace.
        errorLogic?.invoke(e)
    }
}

/**
 * view.post 加强版，执行前检查activity是否仍然有效，有效才执行，不然不执行
 */
fun View.postIfActivityValid(activity: Activity, runnable: Runnable) {
    // The activity is checked when the posted block runs, not at post time, so an activity that
    // finishes in between skips the runnable.
    this.post {
        if (!activity.isFinishing && !activity.isDestroyed) {
            runnable.run()
        }
    }
}

/**
 * 通过tag移除fragment
 */
fun FragmentActivity.removeFragmentIfExist(tag: String?) {
    tag?.let {
        supportFragmentManager.findFragmentByTag(it)?.let { frg ->
            supportFragmentManager.beginTransaction()
                .remove(frg).commitAllowingStateLoss()
        }
    }
}

/**
 * Suspends until the first value or error. A value resumes with RpcResult(value, null) and an
 * error with RpcResult(null, error). Cancelling the coroutine disposes the subscription.
 */
suspend fun <T> awaitObserve(observable: Observable<T>): RpcResult<T> = suspendCancellableCoroutine { cont ->
    val disposable = observable.networkObserveMain().subscribe({
        cont.resume(RpcResult(it, null))
    }, {
        cont.resume(RpcResult(null, it))
    })
    cont.invokeOnCancellation {
        if (!disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
