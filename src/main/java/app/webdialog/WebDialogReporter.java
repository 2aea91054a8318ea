/*
 * WebDialogCallback that reports each show and each click twice: as an analytics event through
 * AnalyticsLogger carrying rule id and url, and as a material event sent through EventReportApi on
 * the network scheduler. onClose only checks its argument and reports nothing.
 */
package app.webdialog;

import com.bytedance.common.utility.Logger;
import com.welsato.h.bmw.proto.Model_Bmw$MaterialEventData;
import com.welsato.h.bmw.proto.Model_Bmw$TiangongEvent;
import com.welsato.h.bmw.proto.Model_Bmw$TiangongEventType;
import com.welsato.h.bmw.proto.PB_Bmw$ReportEventReq;

import app.analytics.AnalyticsLogger;
import app.common.AppExecutors;
import app.common.JsonUtils;
import app.event.report.EventReportApi;
import app.albedor.EventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public class WebDialogReporter implements WebDialogCallback {

	/**
	 * Passed unchanged to AnalyticsLogger.logEvent and may be null.
	 */
	@Nullable
	public final EventHandler tracker;

	@Override
	public void onShow(@NotNull WebDialogMaterial material) {
		Intrinsics.checkParameterIsNotNull(material, "material");
		this.reportShow(material.getId(), material.getUrl());
		this.reportTiangongEvent(Model_Bmw$TiangongEventType.TiangongEventType_MaterialImpression, material.getId(), material.getMetaKey());
	}

	public final void reportTiangongEvent(Model_Bmw$TiangongEventType type, String id, String metaKey) {
		// Packs id and metaKey into the event data, serializes it to JSON as the payload, and
		// subscribes without handlers; any exception thrown while building the request or
		// subscribing is caught and logged, not propagated.
		try {
			Model_Bmw$MaterialEventData materialEventData = new Model_Bmw$MaterialEventData();
			materialEventData.id = id;
			materialEventData.metaKey = metaKey;
			Model_Bmw$TiangongEvent tiangongEvent = new Model_Bmw$TiangongEvent();
			tiangongEvent.eventType = type.getValue();
			tiangongEvent.eventData = JsonUtils.toJson(materialEventData);
			PB_Bmw$ReportEventReq req = new PB_Bmw$ReportEventReq();
			req.event = tiangongEvent;
			EventReportApi.reportEvent(req).subscribeOn(AppExecutors.INSTANCE.getNetworkScheduler()).subscribe();
		} catch (Throwable e) {
			Logger.e("WebDialogAction", "reportTiangongEvent err", e);
		}
	}

	public final void reportClick(String id, String url) {
		// The click and show event names differ only by the _click suffix; both carry rule_id and
		// url.
		AnalyticsLogger.logEvent("op_toast_click", this.tracker, TuplesKt.to("rule_id", id), TuplesKt.to("url", url));
	}

	public final void reportShow(String id, String url) {
		AnalyticsLogger.logEvent("op_toast", this.tracker, TuplesKt.to("rule_id", id), TuplesKt.to("url", url));
	}

	public WebDialogReporter(@Nullable EventHandler tracker) {
		super();
		this.tracker = tracker;
	}

	@Override
	public void onClick(@NotNull WebDialogMaterial material) {
		Intrinsics.checkParameterIsNotNull(material, "material");
		this.reportClick(material.getId(), material.getUrl());
		this.reportTiangongEvent(Model_Bmw$TiangongEventType.TiangongEventType_MaterialClick, material.getId(), material.getMetaKey());
	}

	@Override
	public void onClose(@NotNull WebDialogMaterial material) {
		Intrinsics.checkParameterIsNotNull(material, "material");
	}
}
