/*
 * Copies six row views out of an inflated schedule row into the matching fields of a
 * WeekScheduleAdapter, and later clears them. The constructor looks up each view by id and fails
 * if one is absent or has the wrong type; unbind nulls the fields and may run once per instance.
 */
package com.zalvavo.ap1tv.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.vipulasri.timelineview.TimelineView;
import com.zalvavo.ap1tv.R;

public class Fragment_Daily_Schedule$WeekScheduleAdapter_ViewBinding implements Unbinder {
  private Fragment_Daily_Schedule.WeekScheduleAdapter target;

  @UiThread
  public Fragment_Daily_Schedule$WeekScheduleAdapter_ViewBinding(Fragment_Daily_Schedule.WeekScheduleAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, and the quoted field
    // name goes into that error message.
    target.timeMarker = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'timeMarker'", TimelineView.class);
    target.textTimelineDate = Utils.findRequiredViewAsType(source, R.id.text_timeline_date, "field 'textTimelineDate'", TextView.class);
    target.programName = Utils.findRequiredViewAsType(source, R.id.program_name, "field 'programName'", TextView.class);
    target.programDetailView = Utils.findRequiredViewAsType(source, R.id.programDetailView, "field 'programDetailView'", RelativeLayout.class);
    target.addReminder = Utils.findRequiredViewAsType(source, R.id.addReminder, "field 'addReminder'", ImageView.class);
    target.onAirText = Utils.findRequiredViewAsType(source, R.id.onAirText, "field 'onAirText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Daily_Schedule.WeekScheduleAdapter target = this.target;
    // A second call finds target already null and throws, so each binding object can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeMarker = null;
    target.textTimelineDate = null;
    target.programName = null;
    target.programDetailView = null;
    target.addReminder = null;
    target.onAirText = null;
  }
}
