/*
 * Declares a page-adapter contract made entirely of abstract methods, with no state or default
 * behavior. A subclass must supply the page count and page creation and removal. It must also
 * supply the primary-item and update hooks, and the test that matches a view to the object
 * returned for its page. Position reporting, state save and restore, observer registration and
 * per-page width complete the contract.
 */
package app.gallery.thumb;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter {
    // 返回ViewPage的个数
    public abstract int getCount();
    // 设置当前position
    public abstract void setPrimaryItem(ViewGroup container, int position, Object object);
    // 起始更新
    public abstract void startUpdate(ViewGroup container);
    // 创建ViewPage
    public abstract Object instantiateItem(ViewGroup container, int position);
    // 销毁
    public abstract void destroyItem(ViewGroup container, int position, Object object);
    // 完成更新
    public abstract void finishUpdate(ViewGroup container);
/*每种适配器都有任务提供给ViewPage。其中，重要方法为instantiateItem(ViewGroup container,int position)，
setPrimaryItem(ViewGroup container,int position,Object object)和getItemPosition(Object object)。
方法instantiateItem返回一个对象，这个对象可以使任意类型，代表各个页或者本身代表View或继承View。
下面方法为ViewPager中判断各个View是否关联起来。只有当它们相等时，才是说明之间有连接。
*/

    // Object代表View或继承View，表明View对象间的联系
    public abstract boolean isViewFromObject(View view, Object object);
    // 回调方法，该方法在显示或者移走页时用来触发通知页结构更改
    public abstract int getItemPosition(Object object);
    // 恢复ViewPager状态
    public abstract void restoreState(Parcelable state, ClassLoader loader);
    // 保存ViewPager状态
    public abstract Parcelable saveState();
    // 注册数据观察者
    public abstract void registerObserver(DataSetObserver observer);
    public abstract float getPageWidth(int position);
}
