/*
 * Binds the close image, comment recycler and refresh layout of HotContentFragment by id on
 * construction, failing if any of them is missing or has another type. unbind nulls all three and
 * can run only once, because it clears the target reference first.
 */
package com.sollevio.hininhao.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollevio.hininhao.R;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

public class HotContentFragment_ViewBinding implements Unbinder {
  private HotContentFragment target;

  public HotContentFragment_ViewBinding(HotContentFragment target, View source) {
    this.target = target;

    target.imgCommentFinish = Utils.findRequiredViewAsType(source, R.id.img_comment_finish, "field 'imgCommentFinish'", ImageView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", ContentRecyclerView.class);
    target.srlData2 = Utils.findRequiredViewAsType(source, R.id.srl_data2, "field 'srlData2'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HotContentFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCommentFinish = null;
    target.rvComment = null;
    target.srlData2 = null;
  }
}
