/*
 * Looks up each of the view holder's nine view fields by id under the item view and stores it on
 * the holder, then sets every field back to null on unbind. The constructor does all the binding
 * at once, and unbind undoes it in the same field order. The holder is remembered between the two
 * calls so that unbind knows which object to clear.
 */
package com.sollevio.hininhao.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.view.SampleCoverNoBottomVideo;

public class HotContextActivity$VideoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks bindings as already cleared.
   */
  private HotContextActivity.VideoViewHolder target;

  public HotContextActivity$VideoViewHolder_ViewBinding(HotContextActivity.VideoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type. The quoted field name goes into that error message.
    target.videoItemPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'videoItemPlayer'", SampleCoverNoBottomVideo.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", ImageView.class);
    target.imgUserSex = Utils.findRequiredViewAsType(source, R.id.img_user_sex, "field 'imgUserSex'", ImageView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    target.imgDashang = Utils.findRequiredViewAsType(source, R.id.img_dashang, "field 'imgDashang'", ImageView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    target.imgFenxiang = Utils.findRequiredViewAsType(source, R.id.img_fenxiang, "field 'imgFenxiang'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
  }

  @Override
  public void unbind() {
    HotContextActivity.VideoViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoItemPlayer = null;
    target.imgUserIcon = null;
    target.imgUserSex = null;
    target.imgCollect = null;
    target.imgLike = null;
    target.imgDashang = null;
    target.imgComment = null;
    target.imgFenxiang = null;
    target.tvNickName = null;
  }
}
