/*
 * Declares the backend HTTP endpoints the app calls, as a Retrofit service interface. Retrofit
 * builds an implementation in which each method sends one POST request, turns the arguments into
 * form fields, multipart parts or a query parameter, and converts the response into the declared
 * bean type. The interface holds no state. Each invocation returns a fresh Call, which the caller
 * executes synchronously or enqueues. A path without a leading slash resolves against the base
 * URL's path, while one starting with a slash resolves against the host root, so the two forms
 * reach the same endpoint only when the base URL has no path segment.
 */
package com.sollevio.hininhao.mode.net;

import com.sollevio.hininhao.bean.AliAuthInfoBean;
import com.sollevio.hininhao.bean.AmounFlowListBean;
import com.sollevio.hininhao.bean.BankListBean;
import com.sollevio.hininhao.bean.BaseBean;
import com.sollevio.hininhao.bean.CheckIdCardBean;
import com.sollevio.hininhao.bean.CheckbankCardBean;
import com.sollevio.hininhao.bean.CodeBean;
import com.sollevio.hininhao.bean.CommentListBean;
import com.sollevio.hininhao.bean.ContaactBean;
import com.sollevio.hininhao.bean.ContactPersonsListBean;
import com.sollevio.hininhao.bean.ContentParBean;
import com.sollevio.hininhao.bean.CreateOrderBean;
import com.sollevio.hininhao.bean.CreateOrderZfbBean;
import com.sollevio.hininhao.bean.CreditBean;
import com.sollevio.hininhao.bean.CreditListDataBean;
import com.sollevio.hininhao.bean.CreditListDataItemBean;
import com.sollevio.hininhao.bean.DictListBean;
import com.sollevio.hininhao.bean.FollowListBean;
import com.sollevio.hininhao.bean.IndTypeListBean;
import com.sollevio.hininhao.bean.LawAgrtList;
import com.sollevio.hininhao.bean.LikeListBean;
import com.sollevio.hininhao.bean.LoginBean;
import com.sollevio.hininhao.bean.Lwxybean;
import com.sollevio.hininhao.bean.MyCommentListBean;
import com.sollevio.hininhao.bean.NewDetailsBean;
import com.sollevio.hininhao.bean.NewUpDataApkBean;
import com.sollevio.hininhao.bean.NewsBean;
import com.sollevio.hininhao.bean.NewsInforBean;
import com.sollevio.hininhao.bean.NewsListBean;
import com.sollevio.hininhao.bean.OrderContractBean;
import com.sollevio.hininhao.bean.OrderInfoBean;
import com.sollevio.hininhao.bean.PersonInfoBean;
import com.sollevio.hininhao.bean.PersonInfoBean2;
import com.sollevio.hininhao.bean.PersonViolationBean;
import com.sollevio.hininhao.bean.PublishBean;
import com.sollevio.hininhao.bean.QiniuTokenBean;
import com.sollevio.hininhao.bean.RandomlistBean;
import com.sollevio.hininhao.bean.RateBean;
import com.sollevio.hininhao.bean.RefreshTokenBean;
import com.sollevio.hininhao.bean.ResisterBean;
import com.sollevio.hininhao.bean.SearchOrderBean;
import com.sollevio.hininhao.bean.SearchPersonBean;
import com.sollevio.hininhao.bean.ShareBean;
import com.sollevio.hininhao.bean.ShouChangListBean;
import com.sollevio.hininhao.bean.SkillCertificationBean;
import com.sollevio.hininhao.bean.TipListBean;
import com.sollevio.hininhao.bean.TrendDataBean;
import com.sollevio.hininhao.bean.TrendInfoBean;
import com.sollevio.hininhao.bean.UploadFileBean;
import com.sollevio.hininhao.bean.UploadPersonLatlonBean;
import com.sollevio.hininhao.bean.VipInterestsBean;
import com.sollevio.hininhao.bean.VisitorListBean;
import com.sollevio.hininhao.bean.WXOrderPayBean;
import com.sollevio.hininhao.bean.WeixinPayResult;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Methods without parameters still issue a POST, and Retrofit sends an empty request body for
 * them. A returned Call can be executed only once, so a retry needs call.clone().
 */
public interface WebApi {

    @POST("hnh/api/login/code")
    @FormUrlEncoded
    Call<CodeBean> sendCode(@Field("phone") String phone);

    /**
     * wxIn and aliIn send the same two fields, code and appId, and parse the same LoginBean; only
     * the path differs.
     */
    @POST("hnh/api/login/wxIn")
    @FormUrlEncoded
    Call<LoginBean> wxIn(@Field("code") String code, @Field("appId") String appId);
    @POST("hnh/api/login/aliIn")
    @FormUrlEncoded
    Call<LoginBean> aliIn(@Field("code") String code, @Field("appId") String appId);

    /**
     * Fields are written to the body in parameter order, for example phone=...&code=...&appId=...,
     * each value URL-encoded.
     */
    @POST("hnh/api/login/in")
    @FormUrlEncoded
    Call<LoginBean> login(@Field("phone") String phone
            , @Field("code") String code, @Field("appId") String appId);

    /**
     * Both tokens travel as form fields in the request body, not as headers.
     */
    @POST("hnh/api/login/refreshToken")
    @FormUrlEncoded
    Call<RefreshTokenBean> refreshToken(@Field("accessToken") String accessToken, @Field("refreshToken") String refreshToken);

    /**
     * x and y are primitive doubles, so they are always sent, as String.valueOf output: 116.397
     * becomes "116.397". contactNames and contactPhones are each a single string, so the caller
     * must join multiple contacts before the call.
     */
    @POST("hnh/api/person/update")
    @FormUrlEncoded
    Call<ResisterBean> resister(@Field("name") String name, @Field("phone") String phone, @Field("ic") String ic, @Field("icU") String icU,
                                @Field("icL") String icL, @Field("addr") String addr, @Field("x") double x, @Field("y") double y,
                                @Field("contactNames") String contactNames, @Field("contactPhones") String contactPhones, @Field("nickname") String nickname);

    @Multipart
    @POST("hnh/api/person/upload")
    Call<UploadFileBean> upload(@Part MultipartBody.Part parts);

    /**
     * The parameter idnex is sent under the key "index", because only the annotation decides the
     * key.
     */
    @POST("hnh/api/dict/list")
    @FormUrlEncoded
    Call<DictListBean> dictList(@Field("index") String idnex);

    @POST("hnh/api/person/get")
    Call<PersonInfoBean> personInfo();

    @POST("hnh/api/person/detail")
    @FormUrlEncoded
    Call<PersonInfoBean2> personInfo2(@Field("personId") String personId);

    @POST("hnh/api/indType/list")
    @FormUrlEncoded
    Call<IndTypeListBean> indTypeList(@Field("parentId") String parentId);

    /**
     * distance is an int and is always sent, for example 5000 gives "distance=5000". The
     * coordinates, page and rows are Strings, so any that are null are omitted.
     */
    @POST("hnh/api/map/searchOrder")
    @FormUrlEncoded
    Call<SearchOrderBean> searchOrder(@Field("x") String x, @Field("y") String y, @Field("distance") int distance,
                                      @Field("type") String type, @Field("page") String page, @Field("rows") String rows, @Field("personId") String personId);

    @POST("hnh/api/map/searchPerson")
    @FormUrlEncoded
    Call<SearchPersonBean> searchPerson(@Field("x") String x, @Field("y") String y, @Field("distance") int distance,
                                        @Field("page") String page, @Field("rows") String rows);

    @POST("hnh/api/orderContract/get")
    @FormUrlEncoded
    Call<OrderContractBean> orderContract(@Field("orderId") String orderId);

    @POST("hnh/api/orderContract/partyBSign")
    @FormUrlEncoded
    Call<BaseBean> partyBSign(@Field("orderId") String orderId);

    /**
     * The raw ResponseBody is returned unparsed. The caller must read it and then close it, or the
     * underlying connection is not released.
     */
    @POST("hnh/api/order/receive")
    @FormUrlEncoded
    Call<ResponseBody> receiveOrder(@Field("orderId") String orderId);

    /**
     * This overload posts to order/upload, and each element of the list becomes its own part in
     * the same multipart body.
     */
    @POST("hnh/api/order/upload")
    @Multipart
    Call<UploadFileBean> upload(@Part List<MultipartBody.Part> parts);

    /**
     * news() and newsList both post to hnh/api/news/list, but news() sends no fields at all.
     */
    @POST("hnh/api/news/list")
    Call<NewsBean> news();

    /**
     * id travels in the URL query string, for example ?id=42, and the POST body is empty.
     * newsinfor sends the same id as a form field to /hnh/api/news/get instead.
     */
    @POST("hnh/api/news/get")
    Call<NewDetailsBean> newDetails(@Query("id") String id);

    /**
     * x and y are boxed Doubles, so a null coordinate is left out of the form rather than sent
     * empty. personNum is an int and is always sent.
     */
    @POST("hnh/api/order/publish")
    @FormUrlEncoded
    Call<PublishBean> publish(@Field("title") String title, @Field("pics") String pics, @Field("videos") String videos, @Field("x") Double x
            , @Field("y") Double y, @Field("addr") String addr, @Field("indType") String indType, @Field("type") String type, @Field("personNum") int personNum);

    @POST("hnh/api/store/token")
    Call<QiniuTokenBean> qiniuToken();


    /**
     * The Java parameter orderId is sent under the key "id". A null attachData drops that field.
     */
    @POST("hnh/api/order/payCreate")
    @FormUrlEncoded
    Call<WXOrderPayBean> orderWXPayCreate(@Field("id") String orderId, @Field("type") String type, @Field("attachData") String attachData);

    /**
     * amount, x and y are doubles formatted by Double.toString. A value of 150.5 is sent as
     * "150.5", but 1.0E7 or more switches to exponent form, so 10000000.0 is sent as "1.0E7".
     */
    @POST("hnh/api/orderContract/draft")
    @FormUrlEncoded
    Call<BaseBean> draft(@Field("startTime") String startTime, @Field("endTime") String endTime, @Field("content") String content, @Field("amount") double amount,
                         @Field("orderId") String orderId, @Field("addr") String addr, @Field("x") double x, @Field("y") double y, @Field("partyBId") String partyBId);

    /**
     * Here fromPersonId and toPersonId are ints and always sent, whereas other methods pass person
     * ids as Strings.
     */
    @POST("hnh/api/contract/update")
    @FormUrlEncoded
    Call<ContaactBean> updateContract(@Field("startTime") String startTime, @Field("endTime") String endTime, @Field("content") String content, @Field("amount") double amount,
                                      @Field("fromPersonId") int fromPersonId, @Field("toPersonId") int toPersonId, @Field("orderId") String orderId);

    /**
     * grade is a primitive int, so it is sent even when the caller has no rating, as "grade=0".
     */
    @POST("hnh/api/order/finishApply")
    @FormUrlEncoded
    Call<BaseBean> finishApply(@Field("id") String id, @Field("content") String content, @Field("imgs") String imgs, @Field("videos") String videos, @Field("grade") int grade);

    /**
     * agree is sent as the literal "true" or "false".
     */
    @POST("hnh/api/order/finishAgree")
    @FormUrlEncoded
    Call<BaseBean> finishAgree(@Field("id") String id, @Field("agree") boolean agree, @Field("content") String content, @Field("imgs") String imgs
            , @Field("videos") String videos, @Field("grade") int grade);

    @POST("hnh/api/lawAgrt/list")
    Call<LawAgrtList> lawAgrt();

    @POST("hnh/api/order/get")
    @FormUrlEncoded
    Call<OrderInfoBean> orderInfo(@Field("id") String orderId);

    /**
     * page and rows are ints here, while most other list methods take them as Strings. myState,
     * type or personId are omitted when null.
     */
    @POST("hnh/api/order/list")
    @FormUrlEncoded
    Call<SearchOrderBean> orderList(@Field("myState") String myState,@Field("page") int page, @Field("rows") int rows, @Field("type") String type
    , @Field("personId") String personId);

    @POST("hnh/api/orderContract/getContent")
    @FormUrlEncoded
    Call<ContentParBean> getContent(@Field("orderId") String orderId);

    @POST("hnh/api/lawAgrt/get")
    @FormUrlEncoded
    Call<Lwxybean> lsAgrt(@Field("id") String id);

    /**
     * This queries the pay status by orderId and parses the reply into WeixinPayResult.
     */
    @POST("hnh/api/wxOrderPay/orderQuery")
    @FormUrlEncoded
    Call<WeixinPayResult> orderQuery(@Field("orderId") String orderId);

    /**
     * This sends the same id and type fields as orderWXPayCreate but without attachData, to the
     * payCreateTest path.
     */
    @POST("hnh/api/order/payCreateTest")
    @FormUrlEncoded
    Call<WXOrderPayBean> orderPayCreateTest(@Field("id") String orderId, @Field("type") String type);

    @POST("/hnh/api/orderContract/resetDraft")
    @FormUrlEncoded
    Call<VisitorListBean> resetDraft(@Field("orderId") String id);

    /**
     * Pages through account detail entries, with page and rows always sent as numbers.
     */
    @POST("/hnh/api/accountDetail/list")
    @FormUrlEncoded
    Call<AmounFlowListBean> amountFlowlist(@Field("page") int page, @Field("rows") int rows);

    /**
     * amount is a String, so its formatting, for example "12.50", is sent exactly as the caller
     * writes it. The same applies to getRate.
     */
    @POST("/hnh/api/accountOut/add")
    @FormUrlEncoded
    Call<BaseBean> amountOutadd(@Field("amount") String amount, @Field("personBankId") String personBankId);

    /**
     * The like and favorite add/del pairs all key their target by bizId plus type. The matching
     * add and del calls must send the same pair to address the same record.
     */
    @POST("/hnh/api/like/add")
    @FormUrlEncoded
    Call<BaseBean> likeadd(@Field("bizId") String bizId, @Field("type") String type);

    @POST("/hnh/api/like/del")
    @FormUrlEncoded
    Call<BaseBean> likedel(@Field("bizId") String bizId, @Field("type") String type);

    @POST("/hnh/api/like/list")
    @FormUrlEncoded
    Call<LikeListBean> likelist(@Field("page") String page, @Field("rows") String rows);

    @POST("/hnh/api/favorite/add")
    @FormUrlEncoded
    Call<BaseBean> favoriteadd(@Field("bizId") String bizId, @Field("type") String type);

    @POST("/hnh/api/favorite/del")
    @FormUrlEncoded
    Call<BaseBean> favoritedel(@Field("bizId") String bizId, @Field("type") String type);

    /**
     * Unlike likelist, favoritelist also filters by type. A null type is omitted from the form.
     */
    @POST("/hnh/api/favorite/list")
    @FormUrlEncoded
    Call<ShouChangListBean> favoritelist(@Field("type") String type, @Field("page") String page, @Field("rows") String rows);

    @POST("/hnh/api/accountOut/getRate")
    @FormUrlEncoded
    Call<RateBean> getRate(@Field("amount") String amount);

    @POST("/hnh/api/person/nickname")
    @FormUrlEncoded
    Call<BaseBean> nickname(@Field("nickname") String nickname);

    /**
     * type is an int, so 0 is sent when the caller passes nothing meaningful.
     */
    @POST("/hnh/api/message/del")
    @FormUrlEncoded
    Call<BaseBean> messagedel(@Field("type") int type);

    /**
     * Updates the address together with its coordinates. All three fields go in one request, so
     * the text and the position are replaced together.
     */
    @POST("/hnh/api/person/addr")
    @FormUrlEncoded
    Call<BaseBean> addr(@Field("addr") String addr, @Field("x") double x, @Field("y") double y);

    @POST("hnh/api/person/sign")
    @FormUrlEncoded
    Call<BaseBean> sign(@Field("sign") String sign);

    @POST("/hnh/api/person/likes")
    @FormUrlEncoded
    Call<BaseBean> likes(@Field("likes") String likes);

    @POST("/hnh/api/person/head")
    @FormUrlEncoded
    Call<BaseBean> head(@Field("headImg") String headImg);

    @POST("/hnh/api/personContact/list")
    Call<ContactPersonsListBean> personContactList();

    @POST("/hnh/api/personContact/add")
    @FormUrlEncoded
    Call<BaseBean> personContactadd(@Field("name") String name, @Field("phone") String phone);

    @POST("hnh/api/personContact/del")
    @FormUrlEncoded
    Call<BaseBean> personContactdel(@Field("id") String  id);

    /**
     * Here x and y are Strings rather than doubles. Null coordinates are omitted, and the caller
     * controls their formatting.
     */
    @POST("/hnh/api/news/add")
    @FormUrlEncoded
    Call<BaseBean> newsadd(@Field("src") String src, @Field("pics") String pics, @Field("videos") String videos, @Field("content") String content
    , @Field("addr") String addr, @Field("x") String x, @Field("y") String  y);

    @POST("/hnh/api/news/get")
    @FormUrlEncoded
    Call<NewsInforBean> newsinfor(@Field("id") String id);

    /**
     * personNewsadd takes the same values as newsadd, minus src, in a different parameter order.
     * The form keys, not positions, tell the server which is which.
     */
    @POST("/hnh/api/personNews/add")
    @FormUrlEncoded
    Call<BaseBean> personNewsadd(@Field("content") String content, @Field("addr") String addr, @Field("x") String x, @Field("y") String  y
    , @Field("pics") String pics, @Field("videos") String videos);

    @POST("/hnh/api/personNews/del")
    @FormUrlEncoded
    Call<FollowListBean> personNewsdel(@Field("id") String id);

    @POST("/hnh/api/personNews/list")
    @FormUrlEncoded
    Call<TrendDataBean> personNewslist(@Field("personId") String personId, @Field("page") String page, @Field("rows") String rows);

    /**
     * Lists posts near the given coordinates, paged by the page and rows strings.
     */
    @POST("/hnh/api/personNews/nearList")
    @FormUrlEncoded
    Call<TrendDataBean> personNewsnearList(@Field("x") String x, @Field("y") String y, @Field("page") String page, @Field("rows") String rows);

    @POST("/hnh/api/personNews/get")
    @FormUrlEncoded
    Call<TrendInfoBean> personNewsget(@Field("id") String id);

    @POST("/hnh/api/personFollow/add")
    @FormUrlEncoded
    Call<BaseBean> personFollowadd(@Field("partyId") String partyId);

    @POST("/hnh/api/personFollow/del")
    @FormUrlEncoded
    Call<BaseBean> personFollowdel(@Field("partyId")  String id);

    @POST("/hnh/api/personFollow/list")
    @FormUrlEncoded
    Call<FollowListBean> personFollowlist(@Field("page") String page, @Field("rows") String rows);

    /**
     * The Java parameter id is sent as bizId. A null parentId drops that field from the form.
     */
    @POST("/hnh/api/comment/add")
    @FormUrlEncoded
    Call<BaseBean> commentadd(@Field("bizId") String id, @Field("type") String type, @Field("content") String content, @Field("parentId") String parentId);

    /**
     * Fetches the comments for the same bizId and type pair that commentadd writes to.
     */
    @POST("hnh/api/comment/treeList")
    @FormUrlEncoded
    Call<CommentListBean> commentlist(@Field("bizId") String id, @Field("type") String type);

    @POST("hnh/api/comment/list")
    @FormUrlEncoded
    Call<MyCommentListBean> myCommentList(@Field("page") String page, @Field("rows") String rows);

    @POST("/hnh/api/app/get")
    Call<NewUpDataApkBean> apkget();

    @POST("/hnh/api/app/shareImg")
    Call<ShareBean> shareImg();

    @POST("/hnh/api/credit/list")
    Call<CreditListDataBean> creditList();

    @POST("/hnh/api/random/list")
    Call<RandomlistBean> randomlist();

    @POST("/hnh/api/credit/gradeList")
    @FormUrlEncoded
    Call<CreditListDataItemBean> gradeList(@Field("grade")String grade);

    /**
     * The personId argument is sent under the key "id".
     */
    @POST("/hnh/api/creditDay/getCurDay")
    @FormUrlEncoded
    Call<CreditBean> getCurDay(@Field("id")String personId);

    /**
     * updateTime is passed through as a String, so its format is whatever the caller supplies.
     */
    @POST("/hnh/api/trace/list")
    @FormUrlEncoded
    Call<VisitorListBean> tracelist(@Field("page") String page, @Field("rows") String rows, @Field("updateTime") String updateTime);

    /**
     * The tip request parses into the same WXOrderPayBean as order payment, so both can feed one
     * payment step.
     */
    @POST("/hnh/api/tip/payCreate")
    @FormUrlEncoded
    Call<WXOrderPayBean> tipadd(@Field("bizId") String bizId, @Field("bizType") String bizType, @Field("payType") String payType, @Field("amount") String amount);

    @POST("/hnh/api/tip/list")
    @FormUrlEncoded
    Call<TipListBean> tiplist(@Field("page") String page, @Field("rows") String rows);

    /**
     * Lists the person's skills. personSkilladd and personSkilldel change entries in this list,
     * and personSkilldel addresses an entry by its id.
     */
    @POST("/hnh/api/personSkill/list")
    Call<SkillCertificationBean> personSkilllist();

    @POST("/hnh/api/personSkill/add")
    @FormUrlEncoded
    Call<BaseBean> personSkilladd(@Field("name") String name, @Field("level") String level, @Field("cert") String cert);

    @POST(" /hnh/api/personSkill/del")
    @FormUrlEncoded
    Call<BaseBean> personSkilldel(@Field("id") String id);

    @POST("/hnh/api/personViolation/get")
    @FormUrlEncoded
    Call<PersonViolationBean> personViolation(@Field("id")String id);

    @POST("/hnh/api/personViolation/add")
    @FormUrlEncoded
    Call<BaseBean> personViolationadd(@Field("content") String content, @Field("pics") String pics, @Field("videos") String videos, @Field("name") String name, @Field("idcard") String idcard);

    /**
     * Only a fileName is sent, so the image it names must already be on the server when this is
     * called.
     */
    @POST("/hnh/api/ii/idcard")
    @FormUrlEncoded
    Call<CheckIdCardBean> CheckIdCard(@Field("fileName") String fileName);

    @POST("/hnh/api/ii/bankCard")
    @FormUrlEncoded
    Call<CheckbankCardBean> CheckbankCard(@Field("bankId") String bankId);

    /**
     * edu is an int and is always sent.
     */
    @POST("hnh/api/person/edu")
    @FormUrlEncoded
    Call<BaseBean> edu(@Field("edu") int edu);

    @POST("hnh/api/personBank/list")
    Call<BankListBean> bankList();

    @POST("hnh/api/personBank/add ")
    @FormUrlEncoded
    Call<BaseBean> addBank(@Field("num") String num, @Field("addr") String addr,@Field("type") String type, @Field("phone") String phone);

    /**
     * The field is named "ids" but carries one int per call; deleting several banks takes several
     * calls.
     */
    @POST("hnh/api/personBank/del")
    @FormUrlEncoded
    Call<BaseBean> deleteBank(@Field("ids") int ids);

    /**
     * top is a primitive boolean, so "top=false" is sent whenever the caller does not ask for top
     * items.
     */
    @POST("hnh/api/news/list")
    @FormUrlEncoded
    Call<NewsListBean> newsList(@Field("type")String type, @Field("rows")String rows , @Field("top")boolean top);

    @POST("hnh/api/personViolation/list")
    @FormUrlEncoded
    Call<NewsListBean> personViolationlist(@Field("type")String type, @Field("rows")String rows);

    @POST("hnh/api/contract/get")
    @FormUrlEncoded
    Call<ContaactBean> getContract(@Field("orderId") String id);

     /**
      * This posts to order/workApply, a different endpoint from receiveOrder at order/receive, and
      * it returns a parsed BaseBean instead of a raw body.
      */
     @POST("hnh/api/order/workApply")
     @FormUrlEncoded
     Call<BaseBean> receive(@Field("id") String  id);

    @POST("hnh/api/order/del")
    @FormUrlEncoded
     Call<BaseBean> delectOrder(@Field("id") String id);

     /**
      * Both the order id and partyBId are needed; a null partyBId is omitted from the form.
      */
     @POST("hnh/api/order/unRelation")
     @FormUrlEncoded
    Call<BaseBean> unRelation(@Field("id") String id, @Field("partyBId") String partyBId);

    @POST("/hnh/api/vipInterests/list")
    Call<VipInterestsBean> vipInterestslist();

    /**
     * x and y are boxed Doubles here, so a null coordinate is left out of the form instead of
     * sent.
     */
    @POST("hnh/api/map/uploadPerson")
    @FormUrlEncoded
    Call<UploadPersonLatlonBean> uploadPersonXy(@Field("x") Double x, @Field("y") Double y);

    @POST("hnh/api/login/aliAuthInfo")
    Call<AliAuthInfoBean> aliAuthInfo();

    /**
     * createWxOrder and createZfbOrder send identical fields, orderTitle and amount, and differ
     * only in path and response type. Their amount follows the same Double.toString formatting as
     * draft.
     */
    @POST("hnh/api/wxOrderPay/createOrder")
    @FormUrlEncoded
    Call<CreateOrderBean> createWxOrder(@Field("orderTitle") String orderTitle, @Field("amount") double money);

    @POST("hnh/api/aliPay/createOrder")
    @FormUrlEncoded
    Call<CreateOrderZfbBean> createZfbOrder(@Field("orderTitle") String orderTitle, @Field("amount") double money);
}
