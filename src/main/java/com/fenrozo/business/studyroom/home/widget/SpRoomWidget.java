/*
 * Renders a room card with booking state. updateUI fills in the title, teacher, tags, the avatar
 * stack or start time, and a random encouragement line, then updateButtonState picks one of four
 * button modes from the online, full and subscribed flags. partialUpdate refreshes only the booked
 * badge and the button. Every mode restyles and relabels the same button and replaces its click
 * block. Each block first tracks room_click, then enters the room, asks the subscribe callback to
 * book or cancel, or shows a full toast. A tracker on the root layout sends room_impression and
 * runs the impression action on visibility.
 */
package com.fenrozo.business.studyroom.home.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bytedance.article.common.impression.ImpressionLinearLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrozo.business.studyroom.home.view.HomeAvatarStackView;
import com.fenrozo.business.studyroom.home.view.TagViewGroup;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.studyroom.widget.IRoomWidget;
import com.fenrozo.commonbusiness.service.studyroom.widget.ISubscribeCallback;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;

import java.util.HashMap;

import app.common.ViewContextKt;
import app.impression2.ImpressionTracker.ImpressionTrackerBuilder;
import app.impression2.ImpressionVisibilityListener;
import app.albedor.EventBuilder;
import app.toast.ToastUtil;
import app.util.TimeFormatter;
import k.c0.c.m.f.event.RoomWidgetInfoBean;
import ui.antishake.ViewClickKt;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;
import com.facebook.drawee.backends.pipeline.Fresco;

public final class SpRoomWidget extends BaseRoomWidget implements IRoomWidget {
	/**
	 * Loaded once, when the class is initialized, from a string array resource; updateUI picks one
	 * entry at random.
	 */
	public final static String[] encourageTexts;
	
	@JvmOverloads
	public SpRoomWidget(@NotNull Context context) {
	   this(context, (AttributeSet)null, 0, (RoomWidgetInfoBean)null);
	}
	
	@JvmOverloads
	public SpRoomWidget(@NotNull Context context, @Nullable AttributeSet attrs) {
	   this(context, attrs, 0, (RoomWidgetInfoBean)null);
	}
	
	@JvmOverloads
	public SpRoomWidget(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
	   this(context, attrs, defStyleAttr, (RoomWidgetInfoBean)null);
	}
	
	@JvmOverloads
	public SpRoomWidget(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, @Nullable RoomWidgetInfoBean info) {
		// When info is given, updateUI already runs inside this super call, before the impression
		// tracker below is attached.
		super(context, attrs, defStyleAttr, info);
		ImpressionLinearLayout illRoot = (ImpressionLinearLayout)this.findCachedViewById(com.belnodex.edu.ei.R.id.ill_root);
		ImpressionTrackerBuilder builder = new ImpressionTrackerBuilder();
		builder.setVisibilityListener((ImpressionVisibilityListener)(new ImpressionVisibilityListener() {
		   public final void onVisibilityChanged(boolean isVisible) {
		      if (isVisible) {
		         // This is null while no room data is set; in that case only the impression action
		         // runs.
		         EventBuilder event = SpRoomWidget.this.buildTrackEvent("room_impression");
		         if (event != null) {
		            event.dispatch(SpRoomWidget.this.getMTrackHandler());
		         }
		
		         // Read at callback time, so an action set after construction is still used.
		         Function0 action = SpRoomWidget.this.getImpressionAction();
		         if (action != null) {
		            action.invoke();
		         }
		      }
		
		   }
		}));
		builder.setDelayMillis(500L);
		illRoot.onTrackerChanged(builder.build());
	}
	
	public int getLayoutId() {
	   return com.belnodex.edu.ei.R.layout.studyroom_widget_room_special;
	}
	
	public void updateUI(@NotNull final RoomWidgetInfoBean info) {
		// Stores the data first so that click blocks and tracking events read this room.
		this.setMRoomInfo(info);
		UHDITextView bookedView = (UHDITextView)this.findCachedViewById(com.belnodex.edu.ei.R.id.txv_booked);
		boolean subscribed = info.isSubscribed2();
		byte bookedVisibility;
		// The booked badge shows only when the room is subscribed and online; subscribed but
		// offline hides it.
		if(!subscribed || !info.isOnlineStatus()) {
			bookedVisibility = View.GONE;
		} else {
			bookedVisibility = View.VISIBLE;
		}
		
		bookedView.setVisibility(bookedVisibility);
		
		TextView textView = (UHDITextView)this.findCachedViewById(com.belnodex.edu.ei.R.id.txv_title);
		textView.setText((CharSequence)info.getTitle2());
		HomeAvatarStackView svAvatar = (HomeAvatarStackView)this.findCachedViewById(com.belnodex.edu.ei.R.id.sv_avatar);
		
		final boolean isOnline = info.isOnlineStatus();
		// The avatar stack gets new data only while online; offline it is hidden and keeps its
		// previous data.
		if(isOnline) {
			((HomeAvatarStackView)this.findCachedViewById(com.belnodex.edu.ei.R.id.sv_avatar)).setData(info.getOnlineCount());
		}
		
		byte avatarVisibility;
		if(isOnline) {
			avatarVisibility = View.VISIBLE;
		} else {
			avatarVisibility = View.GONE;
		}
		
		svAvatar.setVisibility(avatarVisibility);

		textView = (TextView)this.findCachedViewById(com.belnodex.edu.ei.R.id.txv_start_time);
		boolean isOnlineForStartTime = info.isOnlineStatus();
		// The start time is formatted only for offline rooms; online rooms hide the view and leave
		// its old text.
		if(!isOnlineForStartTime) {
			TextView startTimeView = (TextView)this.findCachedViewById(com.belnodex.edu.ei.R.id.txv_start_time);
			startTimeView.setText(TimeFormatter.instance.formatStartTime(info.getStartTime()));
		}
		
		byte startTimeVisibility;
		if(isOnlineForStartTime) {
			startTimeVisibility = View.GONE;
		} else {
			startTimeVisibility = View.VISIBLE;
		}
		
		textView.setVisibility(startTimeVisibility);
		SimpleDraweeView avatarView = (SimpleDraweeView)this.findCachedViewById(com.belnodex.edu.ei.R.id.sdv_avatar);
		avatarView.setController(Fresco.newDraweeControllerBuilder().setUri(info.getTeacherAvatar2()).build());
		textView = (UHDITextView)this.findCachedViewById(com.belnodex.edu.ei.R.id.txv_name);
		textView.setText((CharSequence)info.getTeacherName());
		((TagViewGroup)this.findCachedViewById(com.belnodex.edu.ei.R.id.tag_view_group)).setTags(info.getTags());
		textView = (UHDITextView)this.findCachedViewById(com.belnodex.edu.ei.R.id.txv_desc);
		// Picks a fresh random line on every call, so the text can change between refreshes;
		// Kotlin's random throws if the array is empty.
		textView.setText((CharSequence)ArraysKt.random(encourageTexts, Random.Default));
		this.updateButtonState(info.isOnlineStatus(), info.isFullStatus(), info.isSubscribed2());
	}
	
	/**
	 * Leaves text, images and tags alone and does not store the new data. Click blocks and
	 * tracking events therefore keep reading the data last passed to updateUI.
	 */
	public void partialUpdate(@NotNull RoomWidgetInfoBean roomInfo) {
		UHDITextView bookedView = (UHDITextView)this.findCachedViewById(com.belnodex.edu.ei.R.id.txv_booked);
		bookedView.setVisibility(roomInfo.isSubscribed2() && roomInfo.isOnlineStatus() ? View.VISIBLE : View.GONE);
		this.updateButtonState(roomInfo.isOnlineStatus(), roomInfo.isFullStatus(), roomInfo.isSubscribed2());
	}
	
	/**
	 * The four branches cover every flag combination exactly once. For example, (online=false,
	 * full=true, subscribed=true) reaches showBookedButton, while the same with subscribed=false
	 * shows the full button.
	 */
	public final void updateButtonState(boolean online, boolean full, boolean subscribed) {
		if(online && !full) {
			this.showEnterRoomButton();
		} else if(online && full) {
			this.showFullButton();
		} else if(!online && !full) {
			if(subscribed) {
				this.showBookedButton();
			} else {
				this.showBookRoomButton();
			}
		} else if(!online && full) {
			if(subscribed) {
				this.showBookedButton();
			} else {
				this.showFullButton();
			}
		}
	}
	
	/**
	 * Each show method replaces the previous click block, so only the current mode's action runs.
	 */
	public final void showEnterRoomButton() {
		((UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button)).applyPrimaryStyle();
		TextView buttonText = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		buttonText.setText(ViewContextKt.getAppString(com.belnodex.edu.ei.R.string.studyroom_item_enter_room));
		buttonText = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		buttonText.setEnabled(true);
		UHDIButton button = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		ViewClickKt.setUnShakeOnClickBlock((View)button, (Function1)(new Function1() {
		   public Object invoke(Object clicked) {
		      this.onClick((View)clicked);
		      return Unit.INSTANCE;
		   }
		
		   public final void onClick(@Nullable View view) {
		      SpRoomWidget.this.trackRoomClick();
		      RoomWidgetInfoBean roomInfo = SpRoomWidget.this.getMRoomInfo();
		      // With no room data the click tracks nothing, because buildTrackEvent returns null,
		      // and it skips navigation.
		      if(roomInfo != null) {
		         long roomId = roomInfo.getRoomId();
		         SpRoomWidget.this.openRoom(roomId);
		      }
		
		   }
		}));
	}
	
	public final void showBookRoomButton() {
		((UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button)).applySecondaryStyle();
		TextView buttonText = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		buttonText.setText(ViewContextKt.getAppString(com.belnodex.edu.ei.R.string.studyroom_item_book_room));
		buttonText = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		buttonText.setEnabled(true);
		UHDIButton button = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		ViewClickKt.setUnShakeOnClickBlock((View)button, (Function1)(new Function1() {
		   public Object invoke(Object clicked) {
		      this.onClick((View)clicked);
		      return Unit.INSTANCE;
		   }
		
		   public final void onClick(@Nullable View view) {
		      SpRoomWidget.this.trackRoomClick();
		      RoomWidgetInfoBean roomInfo = SpRoomWidget.this.getMRoomInfo();
		      if(roomInfo != null) {
		         roomInfo.getRoomId();
		         // Booking is forwarded to the host callback; nothing happens when no callback is
		         // set.
		         SpRoomWidget.this.subscribe();
		      }
		
		   }
		}));
	}
	
	public final void showBookedButton() {
		((UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button)).applySecondaryStyle();
		TextView buttonText = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		buttonText.setText(ViewContextKt.getAppString(com.belnodex.edu.ei.R.string.studyroom_item_booked));
		buttonText = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		buttonText.setEnabled(true);
		UHDIButton button = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		ViewClickKt.setUnShakeOnClickBlock((View)button, (Function1)(new Function1() {
		   public Object invoke(Object clicked) {
		      this.onClick((View)clicked);
		      return Unit.INSTANCE;
		   }
		
		   public final void onClick(@Nullable View view) {
		      SpRoomWidget.this.trackRoomClick();
		      RoomWidgetInfoBean roomInfo = SpRoomWidget.this.getMRoomInfo();
		      if(roomInfo != null) {
		         roomInfo.getRoomId();
		         SpRoomWidget.this.unsubscribe();
		      }
		
		   }
		}));
	}
	
	public final void showFullButton() {
		((UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button)).applySecondaryStyle();
		UHDIButton button = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		button.setEnabled(false);
		TextView buttonText = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		buttonText.setText(ViewContextKt.getAppString(com.belnodex.edu.ei.R.string.studyroom_item_full));
		button = (UHDIButton)this.findCachedViewById(com.belnodex.edu.ei.R.id.button);
		ViewClickKt.setUnShakeOnClickBlock((View)button, (Function1)(new Function1() {
		   public Object invoke(Object clicked) {
		      this.onClick((View)clicked);
		      return Unit.INSTANCE;
		   }
		
		   // Tracks the click, then shows a toast instead of navigating.
		   public final void onClick(@Nullable View view) {
		      SpRoomWidget.this.trackRoomClick();
		      ToastUtil.INSTANCE.showShortRes(com.belnodex.edu.ei.R.string.studyroom_home_room_full);
		   }
		}));
	}
	
	/**
	 * Passes the current roomInfo, which may be null, on to the callback.
	 */
	public final void subscribe() {
		ISubscribeCallback callback = this.getISubscribeCallback();
		if(callback != null) {
			callback.onClickSubscribe(this.getMRoomInfo());
		}
		
	}
	
	public final void unsubscribe() {
		ISubscribeCallback callback = this.getISubscribeCallback();
		if(callback != null) {
			callback.onClickUnSubscribe(this.getMRoomInfo());
		}
		
	}
	
	static {
		Companion companion = new Companion((DefaultConstructorMarker)null);
		// Reads from the application instance's resources, so that instance must exist before this
		// class is first loaded.
		Resources res = BaseApplication.Companion.getInstance().getResources();
		int id = com.belnodex.edu.ei.R.array.studyroom_home_encourage;
		String texts[] = res.getStringArray(id);
		encourageTexts = texts;
	}
	
	/**
	 * Cache keyed by boxed id, created on first call. That first call can happen during the super
	 * constructor's updateUI.
	 */
	public View findCachedViewById(int id) {
		if(this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(Integer.valueOf(id));
		if(view == null) {
			view = this.findViewById(id);
			this.viewCache.put(Integer.valueOf(id), view);
		}

		return view;
	}

	/**
	 * Has no initializer, so a map created during the super constructor is not reset once this
	 * class's field initialization runs.
	 */
	public HashMap viewCache;
	
	public static final class Companion {

		public Companion() {
		}
		
		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
