/*
 * Shows one article's detail page. It reads the article id from the launching intent, fetches the
 * detail, and fills one of two layouts: a news header with title, time and a picture or
 * auto-playing video, or a record block with name, sex, age and ID number. The HTML body goes into
 * the WebView. Once the WebView first has a measured height, a message to mHandler loads the
 * comment list and a related-article list, so both follow the body. The type from the response is
 * kept in type and reused by the comment, list and reward requests. parentId, set when a comment
 * is tapped, turns the next sent comment into a reply. Like and favorite buttons toggle against
 * flags held in the cached detail response, and the shared video manager is paused, resumed and
 * released along with the page.
 */
package com.sollevio.hininhao.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.sollevio.hininhao.App;
import com.sollevio.hininhao.R;
import com.sollevio.hininhao.basic.BaseDataActivity;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.CommentListBean;
import com.sollevio.hininhao.bean.NewsInforBean;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.mode.net.BaseRetrofitCallback;
import com.sollevio.hininhao.mode.net.RetrofitManager;
import com.sollevio.hininhao.tools.BaseTools;
import com.sollevio.hininhao.tools.LogUtil;
import com.sollevio.hininhao.tools.SampleCoverVideoTools;
import com.sollevio.hininhao.tools.ShareTools;
import com.sollevio.hininhao.tools.ToastUtils;
import com.sollevio.hininhao.tools.data.Code;
import com.sollevio.hininhao.ui.adapter.CommentAdapter;
import com.sollevio.hininhao.ui.adapter.SuggestionAdapter;
import com.sollevio.hininhao.ui.dialog.PayDialog;
import com.sollevio.hininhao.view.MyWebView;
import com.sollevio.hininhao.view.SampleCoverVideo;
import com.sollevio.hininhao.view.video.VideoModel;
import com.ycbjie.expandlib.ExpandLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;

//详情页面，如果是视频咨询，把视频标题、封面都换了
public class NewsInforActivity extends BaseDataActivity implements MyWebView.MyWebViewHeightListener, CommentAdapter.CommentListener {

  /**
   * Article id read from the "id" extra; the detail, comment, comment-list, reward and favorite
   * requests all send it.
   */
  String id;
  @BindView(R.id.rv_data1)
  ContentRecyclerView rvData1;
  @BindView(R.id.tv_send_news)
  TextView tvSendNews;
  @BindView(R.id.rv_data2)
  ContentRecyclerView rvData2;
  @BindView(R.id.lin_pyq)
  LinearLayout linPyq;
  @BindView(R.id.lin_wx)
  LinearLayout linWx;
  @BindView(R.id.lin_wb)
  LinearLayout linWb;
  @BindView(R.id.et_comment)
  EditText etComment;
  @BindView(R.id.tv_send)
  TextView tvSend;
  @BindView(R.id.img_headlines_like)
  ImageView imgHeadlinesLike;
  @BindView(R.id.img_headlines_shoucang)
  ImageView imgHeadlinesShoucang;
  @BindView(R.id.img_headlines_share)
  ImageView imgHeadlinesShare;
  @BindView(R.id.lin_et_right1)
  LinearLayout linEtRight1;
  @BindView(R.id.lin_content)
  LinearLayout linContent;
  @BindView(R.id.img_guanggao1)
  ImageView imgGuanggao1;
  @BindView(R.id.img_guanggao2)
  ImageView imgGuanggao2;
  @BindView(R.id.img_dashang)
  ImageView imgDashang;
  @BindView(R.id.btn)
  LinearLayout btn;
  @BindView(R.id.img_data)
  ImageView imgData;
  @BindView(R.id.webview)
  WebView webview;
  @BindView(R.id.tv_news_time)
  TextView tvNewsTime;
  @BindView(R.id.tv_news_title)
  TextView tvNewsTitle;
  @BindView(R.id.video_item_player)
  SampleCoverVideo videoItemPlayer;
  @BindView(R.id.lin_news_top)
  LinearLayout linNewsTop;
  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.tv2)
  TextView tv2;
  @BindView(R.id.tv3)
  TextView tv3;
  @BindView(R.id.tv4)
  TextView tv4;
  @BindView(R.id.img_user)
  ImageView imgUser;
  @BindView(R.id.lin_violation)
  LinearLayout linViolation;
  @BindView(R.id.expand)
  ExpandLayout expand;
  @BindView(R.id.fl_left)
  FrameLayout flLeft;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.fl_right1)
  FrameLayout flRight1;
  @BindView(R.id.img_right1)
  ImageView imgRight1;
  @BindView(R.id.tv_right1)
  TextView tvRight1;
  @BindView(R.id.fl_right2)
  FrameLayout flRight2;
  @BindView(R.id.img_right2)
  ImageView imgRight2;
  @BindView(R.id.tv_right2)
  TextView tvRight2;
  /**
   * Detail type from the server response. It stays 0 until the detail arrives and is then sent as
   * text, so type 8 goes out as "8".
   */
  int type;
  private int twoLineTagHeight;
  private int measuredHeight;
  private static final int TAG_LAYOUT_FINISH = 0x209;
  SuggestionAdapter mAdapter;
  CommentAdapter mCommentAdapter;
  /**
   * Points at the most recently initialised instance while it is alive, so other classes can reach
   * the open detail page.
   */
  public static NewsInforActivity activity;
  /**
   * Last successful detail response. Like and favorite clicks read and update its hasLike and
   * hasFavorite flags, and only show a toast while it is null.
   */
  NewsInforBean newsInforBean;
  NewsListBean data;
  /**
   * The reply target picked on this article. It is sent with every later comment until another
   * reply is picked.
   */
  public String parentId;

  /**
   * Set to 2 after the first successful detail, so the HTML body is loaded into the WebView at
   * most once per page.
   */
  int infoOne = 1;

  /**
   * 启动当前类
   */
  public static void start(String StrType, String id) {
    // Launches from App.mActivity, so that field must hold a live activity. The id extra set here
    // is the one initBaseView requires.
    Intent i = new Intent(App.mActivity, NewsInforActivity.class);
    i.putExtra("id", id);
    App.mActivity.startActivity(i);
  }

  @Override
  protected int setLayoutView() {
    return R.layout.activity_news_infor;
  }

  @Override
  protected FragmentActivity setActivity() {
    return this;
  }

  @Override
  protected Class getThisClass() {
    return NewsInforActivity.class;
  }

  @Override
  public void OnResultData(String InterfaceName, String res) {

  }

  @Override
  protected void initBaseView() {
    // Published before any request starts, so other classes can reach this page while it is open.
    activity = (NewsInforActivity) mActivity;

    // getExtras() is read with no null check, so the page must be started with the "id" extra, as
    // start does.
    id = getIntent().getExtras().getString("id");
    LogUtil.e("详情id", id);
    tvTitle.setText("Hi 您好");
    flLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    btn.setVisibility(View.GONE);
    rvData1.setLayoutManager(new LinearLayoutManager(mActivity));
    rvData1.setNestedScrollingEnabled(false);
    // type is still 0 here because the detail hasn't arrived yet. The handler later passes the
    // real type along with the related list.
    mAdapter = new SuggestionAdapter(new ArrayList<>(), type);
    rvData1.setAdapter(mAdapter);
    rvData2.setLayoutManager(new LinearLayoutManager(mActivity));
    rvData2.setNestedScrollingEnabled(false);
    mCommentAdapter = new CommentAdapter(new ArrayList<>());
    // Shown while the comment adapter has no items. It stays if the server only returns empty
    // lists, because getCommitList ignores those.
    View emptyView = View.inflate(mActivity, R.layout.empty_view, null);
    mCommentAdapter.setEmptyView(emptyView);
    // Tapping a comment calls commentResData, which changes the input hint and the reply target.
    mCommentAdapter.setCommentListener(this::commentResData);
    rvData2.setAdapter(mCommentAdapter);
    // Caching is off, so resources are fetched fresh on each open. JavaScript and DOM storage are
    // on for the article HTML, and file access is off.
    webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    webview.getSettings().setBlockNetworkLoads(false);

    webview.getSettings().setDomStorageEnabled(true);
    webview.getSettings().setBlockNetworkImage(false);
    WebSettings webSettings = webview.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowFileAccess(false);
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    // The detail request goes first. The comment and related lists wait for it through the
    // pre-draw listener and mHandler.
    getNewsInfoData();
    initEvent();
    tvSendNews.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(NewsAddActivity.class);
      }
    });
    imgHeadlinesShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ShareTools.getInstance().toShare(mActivity);
      }
    });

    etComment.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With an empty box the right-hand icons are shown; once any text is typed they give way
        // to the send button, and clearing the box brings them back.
        if (TextUtils.isEmpty(s)) {
          linEtRight1.setVisibility(View.VISIBLE);
          tvSend.setVisibility(View.GONE);
        } else {
          linEtRight1.setVisibility(View.GONE);
          tvSend.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    tvSend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // TextUtils.isEmpty only rejects zero length, so text made only of spaces is still sent. A
        // comment sent before the detail arrives carries type "0".
        String strMessage = etComment.getText().toString();
        // The box is cleared only after the server accepts the comment, so a failed send keeps the
        // typed text.
        if (!TextUtils.isEmpty(strMessage)) {
          // parentId is the comment last chosen through commentResData since the last send, and the
          // new comment is posted as a reply to it.
          RetrofitManager.getInstance().getWebApi().commentadd(id, "" + type, strMessage, parentId).enqueue(new BaseRetrofitCallback<BaseBean>() {
            @Override
            protected void onSuccess(Call<BaseBean> call, BaseBean response) {
              // On success the reply target is dropped, so the next comment is top-level unless
              // another comment is tapped. The list is then reloaded to show the new comment.
              if (response.isSucc()) {
                etComment.setText("");
                parentId = null;
                getCommitList();//加载评论列表
                hideSoftKeyboard(NewsInforActivity.this.mActivity);
                ToastUtils.showShort(mActivity, response.getMsg());
              }
            }
          });
        } else {
          ToastUtils.showShort(mActivity, "请输入评价内容");
        }
      }
    });
    // The ad request runs alongside the detail request and does not depend on its result.
    getAdvertisement();
  }

  /**
   * 请求数据 获取详情数据
   */
  private void getNewsInfoData() {

    RetrofitManager.getInstance().getWebApi().newsinfor(id).enqueue(new BaseRetrofitCallback<NewsInforBean>() {
      @Override
      protected void onSuccess(Call<NewsInforBean> call, NewsInforBean response) {
        // The response can arrive after the user has left. Updating views of a finishing or
        // destroyed page is skipped.
        if (NewsInforActivity.this.isFinishing() || NewsInforActivity.this.isDestroyed()) return;
        if (response.isSucc()) {

          type = response.getData().getType();

          // Types 7, 8 and 9 use the news header. Any other type shows the record block: type 5,
          // for example, gets the title "国家违规人员名单", and a type outside 4 to 6 keeps whatever title
          // the layout had.
          if (type == 8 || type == 7 || type == 9) {
            linViolation.setVisibility(View.GONE);
            linNewsTop.setVisibility(View.VISIBLE);
            tvNewsTime.setText("" + response.getData().getPublishTime());
            if (TextUtils.isEmpty(response.getData().getTitle())) {
              tvNewsTitle.setVisibility(View.GONE);
            } else {
              tvNewsTitle.setVisibility(View.VISIBLE);
              tvNewsTitle.setText(response.getData().getTitle());
            }
            setNewsData(response.getData());
          } else {//违规用户
            linViolation.setVisibility(View.VISIBLE);
            linNewsTop.setVisibility(View.GONE);
            // Only the first comma-separated picture is shown, so "a.jpg,b.jpg" loads "a.jpg"; a
            // value with no comma is used whole.
            Glide.with(mActivity).load(response.getData().getPics().split(",")[0]).into(imgUser);
            tvNewsTime.setText("" + response.getData().getPublishTime());
            tv1.setText("姓名:  " + response.getData().getName());
            tv2.setText("性别:  " + response.getData().getSex());
            tv3.setText("年龄:  " + response.getData().getAge());
            tv4.setText("身份证:  " + response.getData().getIdcard());
            type = response.getData().getType();
            if (response.getData().getType() == 4) {
              tvNewsTitle.setText("平台违规人员名单");
            } else if (response.getData().getType() == 5) {
              tvNewsTitle.setText("国家违规人员名单");
            } else if (response.getData().getType() == 6) {
              tvNewsTitle.setText("个人发布违规人员名单");
            }
          }

          if (infoOne == 1) {
            type = response.getData().getType();
            String detailHtml = response.getData().getContent();
            LogUtil.e("加载Html代码",detailHtml);
            // The body is an HTML string from the response, loaded with no base URL, so it is not
            // tied to any site address.
            webview.loadDataWithBaseURL(null, detailHtml, "text/html", "utf-8", null);
            new WebViewClient() {
              @Override
              public void onPageFinished(WebView view, String url) {
              }
            };
            infoOne = 2;
          }
          // Cached before the listeners below are wired, so like and favorite clicks see this
          // response.
          newsInforBean = response;
          // The reward dialog reads the type field when clicked, so it uses the latest detail
          // type.
          imgDashang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              PayDialog payDialog = new PayDialog(mActivity);
              payDialog.setDaShangData(2, id + "", type, 1);
              payDialog.show();
            }
          });
          // img_dianzan marks a liked article and img_dianzan_h an unliked one; the favorite icons
          // below follow the same pattern.
          if (response.getData().isHasLike()) {
            imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan);
          } else {
            imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan_h);
          }
          LogUtil.e("是否收藏", response.getData().isHasFavorite() + "");
          if (response.getData().isHasFavorite()) {
            imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang);
          } else {
            imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang_h);
          }

          // Pre-draw runs before every frame until the WebView reports a non-zero measured height.
          // On that first pass it wires the expand button, sends message 1 to mHandler and removes
          // itself, so the follow-up lists load only once.
          ViewTreeObserver viewTreeObserver = webview.getViewTreeObserver();
          viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
              int height = webview.getMeasuredHeight();
              if (height != 0) {
                LogUtil.e("web高度A", webview.getHeight() + ";" + webview.getMeasuredHeight() + "\nweb控件高度A："
                  + BaseTools.px2dip(mActivity, webview.getHeight()) + ";"
                  + BaseTools.px2dip(mActivity, webview.getMeasuredHeight()));
                if (BaseTools.px2dip(mActivity, webview.getHeight()) > BaseTools.dip2px(mActivity, 100)) {
                  btn.setVisibility(View.GONE);
                } else {
                  btn.setVisibility(View.GONE);
                }
                btn.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    expand.toggleExpand();
                  }
                });
                // A zero duration makes the expand toggle change size at once, with no animation.
                expand.setAnimationDuration(0);
                expand.setOnToggleExpandListener(new ExpandLayout.OnToggleExpandListener() {
                  @Override
                  public void onToggleExpand(boolean isExpand) {
                    if (isExpand) {
                      btn.setVisibility(View.GONE);
                    }
                  }
                });
                // Message 1 is the only one mHandler handles; it starts the comment and
                // related-list requests.
                mHandler.sendEmptyMessage(1);
                webview.getViewTreeObserver().removeOnPreDrawListener(this);
              }
              // Returning true lets every frame draw; the listener is removed as soon as the
              // height is known.
              return true;
            }
          });

          // At full progress this callback only logs the WebView height; it does not change the
          // layout.
          webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
              if (progress == 100) {
                LogUtil.e("web高度B", webview.getHeight() + ";" + webview.getMeasuredHeight() + "\nweb控件高度B："
                  + BaseTools.px2dip(mActivity, webview.getHeight()) + ";"
                  + BaseTools.px2dip(mActivity, webview.getMeasuredHeight()));
              }
            }
          });
        }
      }
    });
  }

  /**
   * 点赞和收藏的点击事件
   */
  private void initEvent() {
    // The icon flips before the request. On success a toast shows, the icon is set again and
    // hasLike flips, so the next click takes the other branch. Likes send the id from the
    // response, while favorites send the id from the intent.
    imgHeadlinesLike.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (newsInforBean != null) {
          if (newsInforBean.getData().isHasLike()) {//取消赞
            imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan_h);
            RetrofitManager.getInstance().getWebApi().likedel(newsInforBean.getData().getId() + "", newsInforBean.getData().getType() + "").enqueue(new BaseRetrofitCallback<BaseBean>() {
              @Override
              protected void onSuccess(Call<BaseBean> call, BaseBean bean) {
                if (bean.isSucc()) {
                  ToastUtils.showShort(mActivity, bean.getMsg());
                  imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan_h);
                  newsInforBean.getData().setHasLike(false);
                }
              }
            });
          } else {//点赞
            imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan);
            RetrofitManager.getInstance().getWebApi().likeadd(newsInforBean.getData().getId() + "", newsInforBean.getData().getType() + "").enqueue(new BaseRetrofitCallback<BaseBean>() {
              @Override
              protected void onSuccess(Call<BaseBean> call, BaseBean bean) {
                if (bean.isSucc()) {
                  ToastUtils.showShort(mActivity, bean.getMsg());
                  imgHeadlinesLike.setImageResource(R.mipmap.img_dianzan);
                  newsInforBean.getData().setHasLike(true);
                }
              }
            });
          }
        } else {
          ToastUtils.showShort(mActivity, "详情无数据");
        }
      }
    });
    imgHeadlinesShoucang.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        LogUtil.e("收藏跳转类型：" + type + ";主键ID：" + id);
        if (newsInforBean != null) {
          // The icon keeps its current state until the request returns. It changes together with
          // hasFavorite, and only after a successful response.
          if (newsInforBean.getData().isHasFavorite()) {//取消收藏
            imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang);
            LogUtil.e("取消收藏");
            // Sends the intent id with the type stored in the cached response, not the type field.
            RetrofitManager.getInstance().getWebApi().favoritedel(id, newsInforBean.getData().getType() + "").enqueue(new BaseRetrofitCallback<BaseBean>() {
              @Override
              protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                if (response.isSucc()) {
                  ToastUtils.showShort(mActivity, response.getMsg());
                  imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang_h);
                  newsInforBean.getData().setHasFavorite(false);
                }
              }
            });
          } else {//添加收藏
            imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang_h);
            LogUtil.e("添加收藏");
            RetrofitManager.getInstance().getWebApi().favoriteadd(id, newsInforBean.getData().getType() + "").enqueue(new BaseRetrofitCallback<BaseBean>() {
              @Override
              protected void onSuccess(Call<BaseBean> call, BaseBean response) {
                if (response.isSucc()) {
                  ToastUtils.showShort(mActivity, response.getMsg());
                  imgHeadlinesShoucang.setImageResource(R.mipmap.img_shoucang);
                  newsInforBean.getData().setHasFavorite(true);
                }
              }
            });
          }
        } else {
          ToastUtils.showShort(mActivity, "详情无数据");
        }
      }
    });
  }

  /**
   * 两条广告链接
   */
  private void getAdvertisement() {
    // Requests one list with fixed arguments; its first two items supply the two ad images.
    RetrofitManager.getInstance().getWebApi()
      .newsList("11", "2", (false)).
      enqueue(new BaseRetrofitCallback<NewsListBean>() {
        @Override
        protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
          // Nothing is shown when the request fails or the list is empty; both images keep their
          // layout visibility.
          if (response.isSucc() && response.getData().getList().size() > 0) {
            try {
              imgGuanggao1.setVisibility(View.VISIBLE);
              Glide.with(mActivity)
                .asGif()
                .load(response.getData().getList().get(0).getPics())
                .into(imgGuanggao1);
            } catch (Exception e) {
              imgGuanggao1.setVisibility(View.GONE);
              e.printStackTrace();
            }
            // With a one-item list, get(1) throws IndexOutOfBoundsException. The catch hides
            // imgGuanggao2, so only the first ad stays visible.
            try {
              imgGuanggao2.setVisibility(View.VISIBLE);
              Glide.with(mActivity)
                .asGif()
                .load(response.getData().getList().get(1).getPics())
                .into(imgGuanggao2);
            } catch (Exception e) {
              imgGuanggao2.setVisibility(View.GONE);
              e.printStackTrace();
            }
          }
        }
      });
  }

  /**
   * 根据类型显示图片或视频
   */
  private void setNewsData(NewsInforBean.DataBean item) {
    // Types 7 and 9 show a picture and type 8 a video. Any other type leaves both views as the
    // layout set them.
    if (item.getType() == 9 || item.getType() == 7) {
      LogUtil.e("新闻详情图片", item.getPics());
      imgData.setVisibility(View.VISIBLE);
      videoItemPlayer.setVisibility(View.GONE);
      //加载第一张图片
      Glide.with(App.context).load(item.getPics().split(",")[0]).into(imgData);
    }

    if (item.getType() == 8) {//加载视频

      imgData.setVisibility(View.GONE);
      videoItemPlayer.setVisibility(View.VISIBLE);
      // The video model is built from the response's videos, title and pics. Playback starts right
      // away, with no network check in this path.
      SampleCoverVideoTools.getInstance().setVideo(mActivity, videoItemPlayer, new VideoModel(item.getVideos(), item.getTitle(), item.getPics()), "NewsInforActivity", 0, false);
      startPlayLogic(videoItemPlayer, mActivity);
    }
  }

  /**
   * 开始播放
   */
  private void startPlayLogic(GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
    // Delegates to the player's own start logic; the context argument is not read.
    gsyBaseVideoPlayer.startPlayLogic();
  }

  /**
   * wifi的提示弹出
   */
  private void showWifiDialog(GSYBaseVideoPlayer gsyBaseVideoPlayer, Context context) {
    // With no network it only shows a toast. Otherwise it asks before playing over a non-Wi-Fi
    // connection.
    if (!NetworkUtils.isAvailable(context)) {
      Toast.makeText(context, context.getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(context.getResources().getString(R.string.tips_not_wifi));
    builder.setPositiveButton(context.getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The answer is stored in the shared Code.isLicense4G: 1 after confirming, followed by
        // playback, and 0 after cancelling.
        Code.isLicense4G = 1;
        gsyBaseVideoPlayer.startPlayLogic();
      }
    });
    builder.setNegativeButton(context.getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Code.isLicense4G = 0;
        dialog.dismiss();
      }
    });
    builder.create().show();
  }

  /**
   * 评论列表
   */
  private void getCommitList() {
    // A failed or empty response leaves the adapter untouched, so earlier comments stay on screen
    // until a non-empty list arrives.
    RetrofitManager.getInstance().getWebApi().commentlist(id, type + "").enqueue(new BaseRetrofitCallback<CommentListBean>() {
      @Override
      protected void onSuccess(Call<CommentListBean> call, CommentListBean response) {
        if (response.isSucc() && response.getData().getList().size() > 0) {
          mCommentAdapter.onDataNoChanger(response.getData().getList());
        }
      }
    });
  }

  @Override
  public void onMyWebViewHeightListener(int minHeight) {

  }

  /**
   * 子评论的点击事件
   */
  @Override
  public void commentResData(String hintData, String parentId) {
    // The hint names the comment being answered, and the id is stored for the next send. A second
    // tap before sending replaces both.
    etComment.setHint(hintData);
    this.parentId = parentId;
  }

  /**
   * Created during field initialisation on the main thread, so messages run on the main looper and
   * may touch views.
   */
  Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        // The related list is requested with the detail's type and an empty second argument, and
        // is handed to mAdapter together with that type.
        getCommitList();//获取评论
        //加载更多信息--优先加载详情显示在加载更多信息
        RetrofitManager.getInstance().getWebApi().
          newsList(type + "", "", (false)).
          enqueue(new BaseRetrofitCallback<NewsListBean>() {
            @Override
            protected void onSuccess(Call<NewsListBean> call, NewsListBean response) {
              if (response.isSucc() && response.getData().getList().size() > 0) {
                mAdapter.onDataNoChanger(response.getData().getList(), type);
              }
            }
          });
      }
    }
  };

  /**
   * 视频资源的释放
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the shared video player. The static reference is cleared only if it still points
    // here, so a newer detail page keeps its own.
    GSYVideoManager.releaseAllVideos();
    if (activity == this) activity = null;
  }

  @Override
  public void onBackPressed() {
    // backFromWindowFull returns true when it has just left full-screen video; that back press
    // then does not close the page.
    if (GSYVideoManager.backFromWindowFull(this)) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Forwards the pause to the shared video manager so playback stops while the page is hidden;
    // onResume below resumes it.
    GSYVideoManager.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    GSYVideoManager.onResume();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind runs after super.onCreate and fills the @BindView fields used throughout
    // this class.
    ButterKnife.bind(this);
  }
}
