/*
 * Connects SendOrderFragment's view fields to the widgets in an inflated layout and routes clicks
 * on eight of them to the fragment's single onViewClicked method. The constructor looks up each
 * widget by resource ID and stores it on the target. For each clickable widget it also keeps its
 * own reference, so that unbind can remove the listener later. unbind may run only once: it nulls
 * every target field and detaches those listeners, and a second call throws IllegalStateException.
 */
package com.sollevio.hininhao.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

public class SendOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks these bindings as already cleared.
   */
  private SendOrderFragment target;

  /**
   * The eight clickable views are held here as well as on the target, because unbind nulls the
   * target's fields first and still needs these references to remove the listeners.
   */
  private View oneDayView;

  private View twoDayView;

  private View threeDayView;

  private View selectAddressView;

  private View yesView;

  private View selectDateView;

  private View noView;

  private View conditionImmediatelyToJoinButtonView;

  public SendOrderFragment_ViewBinding(final SendOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the ID or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.billName = Utils.findRequiredViewAsType(source, R.id.bill_name, "field 'billName'", EditText.class);
    target.billContent = Utils.findRequiredViewAsType(source, R.id.bill_content, "field 'billContent'", EditText.class);
    target.minEdit = Utils.findRequiredViewAsType(source, R.id.min_edit, "field 'minEdit'", EditText.class);
    target.maxEdit = Utils.findRequiredViewAsType(source, R.id.max_edit, "field 'maxEdit'", EditText.class);
    // Reused for each clickable widget: it is found untyped, cast into the target field, kept in a
    // private field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.one_day, "field 'oneDay' and method 'onViewClicked'");
    target.oneDay = Utils.castView(view, R.id.one_day, "field 'oneDay'", TextView.class);
    oneDayView = view;
    // All eight listeners pass the clicked view to the same onViewClicked, so the fragment has to
    // tell them apart by the view's ID; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_day, "field 'twoDay' and method 'onViewClicked'");
    target.twoDay = Utils.castView(view, R.id.two_day, "field 'twoDay'", TextView.class);
    twoDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_day, "field 'threeDay' and method 'onViewClicked'");
    target.threeDay = Utils.castView(view, R.id.three_day, "field 'threeDay'", TextView.class);
    threeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_address, "field 'selectAddress' and method 'onViewClicked'");
    target.selectAddress = Utils.castView(view, R.id.select_address, "field 'selectAddress'", TextView.class);
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'yes' and method 'onViewClicked'");
    target.yes = Utils.castView(view, R.id.yes, "field 'yes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_date, "field 'selectDate' and method 'onViewClicked'");
    target.selectDate = Utils.castView(view, R.id.select_date, "field 'selectDate'", TextView.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookup with no listener, so no private copy is kept for unbind.
    target.mImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'mImgRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton' and method 'onViewClicked'");
    // Unlike the other clickable widgets, this one must be a Button, so a TextView here fails the
    // cast.
    target.conditionImmediatelyToJoinButton = Utils.castView(view, R.id.condition_immediately_to_join_button, "field 'conditionImmediatelyToJoinButton'", Button.class);
    conditionImmediatelyToJoinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewSelectedCategory = Utils.findRequiredViewAsType(source, R.id.recyclerView_selected_category, "field 'recyclerViewSelectedCategory'", RecyclerView.class);
    target.swBtn = Utils.findRequiredViewAsType(source, R.id.sw_btn, "field 'swBtn'", SwitchCompat.class);
    target.linSelect = Utils.findRequiredViewAsType(source, R.id.lin_select, "field 'linSelect'", LinearLayout.class);
    target.sbBar = Utils.findRequiredViewAsType(source, R.id.sb_bar, "field 'sbBar'", SeekBar.class);
    target.tvUserNum = Utils.findRequiredViewAsType(source, R.id.tv_user_num, "field 'tvUserNum'", TextView.class);
    target.tvSelectTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tvSelectTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is copied to a local and nulled before anything else, so a repeated call reaches
    // the exception rather than running twice.
    SendOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding the widgets once its view is gone,
    // while the fragment object itself may still live on.
    target.billName = null;
    target.billContent = null;
    target.minEdit = null;
    target.maxEdit = null;
    target.oneDay = null;
    target.twoDay = null;
    target.threeDay = null;
    target.selectAddress = null;
    target.yes = null;
    target.selectDate = null;
    target.no = null;
    target.mImgRecyclerView = null;
    target.conditionImmediatelyToJoinButton = null;
    target.recyclerViewSelectedCategory = null;
    target.swBtn = null;
    target.linSelect = null;
    target.sbBar = null;
    target.tvUserNum = null;
    target.tvSelectTitle = null;

    // Removing each listener drops the anonymous class, and with it the captured target reference,
    // from the view.
    oneDayView.setOnClickListener(null);
    oneDayView = null;
    twoDayView.setOnClickListener(null);
    twoDayView = null;
    threeDayView.setOnClickListener(null);
    threeDayView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    noView.setOnClickListener(null);
    noView = null;
    conditionImmediatelyToJoinButtonView.setOnClickListener(null);
    conditionImmediatelyToJoinButtonView = null;
  }
}
