/*
 * Connects MessageFragment2's layout to its fields and routes taps on nine of those views to its
 * onViewClicked. The constructor looks each id up under the given root and stores the view in the
 * fragment's field. Each clickable view is also stored in a private field of this binder and given
 * a debouncing listener. unbind nulls the fragment's fields first, then uses the private copies to
 * remove the listeners. The title, the list and the six count labels are bound without listeners.
 */
package com.sollevio.hininhao.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;

/**
 * Binds the views of MessageFragment2's layout into its fields and wires the clicks to
 * onViewClicked; unbind reverses both.
 */
public class MessageFragment2_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private MessageFragment2 target;

    /**
     * Kept so unbind can still detach the click listeners after the fields are nulled.
     */
    private View linDianzanView;
    private View linGuanzhuView;
    private View linDashangView;
    private View linFangkeView;
    private View linPinglunView;
    private View linShouchangView;
    private View linDuihuaView;
    private View linTongxunluView;
    private View imgDelectView;

    /**
     * There is no one-argument constructor, so the fragment must pass the root of its inflated
     * layout. target is final because the anonymous listeners call it.
     */
    public MessageFragment2_ViewBinding(final MessageFragment2 target, View source) {
        this.target = target;

        // A missing view, or one of another type, throws an exception naming the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // One local is reused for each clickable view: the view is found, cast into the field,
        // kept in a private copy and given a listener.
        View view;
        // Lookup and cast are split so the error text names both the field and the click method. A
        // missing view throws, and so does a view that is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lin_dianzan, "field 'linDianzan' and method 'onViewClicked'");
        target.linDianzan = Utils.castView(view, R.id.lin_dianzan, "field 'linDianzan'", LinearLayout.class);
        linDianzanView = view;
        // DebouncingOnClickListener drops a click that comes before the main thread has run the
        // reset posted by the previous click, so a quick double tap calls onViewClicked once. The
        // flag is shared by every such listener, so a tap on another view in that window is
        // dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view ends in this same method with the tapped view as its
                // argument, so onViewClicked has to tell the views apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_guanzhu, "field 'linGuanzhu' and method 'onViewClicked'");
        target.linGuanzhu = Utils.castView(view, R.id.lin_guanzhu, "field 'linGuanzhu'", LinearLayout.class);
        linGuanzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_dashang, "field 'linDashang' and method 'onViewClicked'");
        target.linDashang = Utils.castView(view, R.id.lin_dashang, "field 'linDashang'", LinearLayout.class);
        linDashangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_fangke, "field 'linFangke' and method 'onViewClicked'");
        target.linFangke = Utils.castView(view, R.id.lin_fangke, "field 'linFangke'", LinearLayout.class);
        linFangkeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_pinglun, "field 'linPinglun' and method 'onViewClicked'");
        target.linPinglun = Utils.castView(view, R.id.lin_pinglun, "field 'linPinglun'", LinearLayout.class);
        linPinglunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_shouchang, "field 'linShouchang' and method 'onViewClicked'");
        target.linShouchang = Utils.castView(view, R.id.lin_shouchang, "field 'linShouchang'", LinearLayout.class);
        linShouchangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_duihua, "field 'linDuihua' and method 'onViewClicked'");
        target.linDuihua = Utils.castView(view, R.id.lin_duihua, "field 'linDuihua'", LinearLayout.class);
        linDuihuaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_tongxunlu, "field 'linTongxunlu' and method 'onViewClicked'");
        target.linTongxunlu = Utils.castView(view, R.id.lin_tongxunlu, "field 'linTongxunlu'", LinearLayout.class);
        linTongxunluView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list gets only a field and no click binding.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        // imgDelect is the ninth and last clickable view; it calls the same onViewClicked as the
        // eight rows above.
        view = Utils.findRequiredView(source, R.id.img_delect, "field 'imgDelect' and method 'onViewClicked'");
        target.imgDelect = Utils.castView(view, R.id.img_delect, "field 'imgDelect'", ImageView.class);
        imgDelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The six count labels take no listener, so they have no private copy for unbind.
        target.tvMessageDianzanNum = Utils.findRequiredViewAsType(source, R.id.tv_message_dianzan_num, "field 'tvMessageDianzanNum'", TextView.class);
        target.tvMessageGuanzhuNum = Utils.findRequiredViewAsType(source, R.id.tv_message_guanzhu_num, "field 'tvMessageGuanzhuNum'", TextView.class);
        target.tvMessageDashangNum = Utils.findRequiredViewAsType(source, R.id.tv_message_dashang_num, "field 'tvMessageDashangNum'", TextView.class);
        target.tvMessageFangkeNum = Utils.findRequiredViewAsType(source, R.id.tv_message_fangke_num, "field 'tvMessageFangkeNum'", TextView.class);
        target.tvMessagePinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_message_pinglun_num, "field 'tvMessagePinglunNum'", TextView.class);
        target.tvMessageShouchangNum = Utils.findRequiredViewAsType(source, R.id.tv_message_shouchang_num, "field 'tvMessageShouchangNum'", TextView.class);
    }

    /**
     * Must be called at most once. Afterwards the fragment's view fields are null, and the views
     * no longer call back into the fragment.
     */
    @Override
    public void unbind() {
        MessageFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call hits the check above.
        this.target = null;

        target.tvTitle = null;
        target.linDianzan = null;
        target.linGuanzhu = null;
        target.linDashang = null;
        target.linFangke = null;
        target.linPinglun = null;
        target.linShouchang = null;
        target.linDuihua = null;
        target.linTongxunlu = null;
        target.rvData = null;
        target.imgDelect = null;
        target.tvMessageDianzanNum = null;
        target.tvMessageGuanzhuNum = null;
        target.tvMessageDashangNum = null;
        target.tvMessageFangkeNum = null;
        target.tvMessagePinglunNum = null;
        target.tvMessageShouchangNum = null;

        // Removing the listeners drops the views' references to the target.
        linDianzanView.setOnClickListener(null);
        // Nulling the binder's own copy as well means that, after unbind, the binder holds no
        // view.
        linDianzanView = null;
        linGuanzhuView.setOnClickListener(null);
        linGuanzhuView = null;
        linDashangView.setOnClickListener(null);
        linDashangView = null;
        linFangkeView.setOnClickListener(null);
        linFangkeView = null;
        linPinglunView.setOnClickListener(null);
        linPinglunView = null;
        linShouchangView.setOnClickListener(null);
        linShouchangView = null;
        linDuihuaView.setOnClickListener(null);
        linDuihuaView = null;
        linTongxunluView.setOnClickListener(null);
        linTongxunluView = null;
        imgDelectView.setOnClickListener(null);
        imgDelectView = null;
    }
}
