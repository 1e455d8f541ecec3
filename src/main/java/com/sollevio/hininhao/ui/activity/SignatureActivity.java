/*
 * Captures a drawn signature: Clear wipes the drawing view, and Save writes a PNG to the cache
 * directory and returns its path under SIGN_FILE_PATH with RESULT_OK. When the is_upload extra is
 * true, the file is uploaded with UploadFileUtil first and the result is returned only if that
 * succeeds; otherwise it is returned at once. initView reads both intent extras, and onCreate
 * binds the click handler.
 */
package com.sollevio.hininhao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollevio.hininhao.R;
import com.sollevio.hininhao.mode.base.BaseActivity;
import com.sollevio.hininhao.mode.tool.UploadFileUtil;
import com.sollevio.hininhao.ui.GestureSignatureView;

import java.io.File;
import java.io.IOException;

public class SignatureActivity extends BaseActivity {
    @BindView(R.id.fl_left)
    FrameLayout flLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.img_right2)
    ImageView imgRight2;
    @BindView(R.id.fl_right2)
    FrameLayout flRight2;
    @BindView(R.id.tv_right1)
    TextView tvRight1;
    @BindView(R.id.img_right1)
    ImageView imgRight1;
    @BindView(R.id.fl_right1)
    FrameLayout flRight1;
    @BindView(R.id.gsv_signature)
    GestureSignatureView gsvSignature;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Callers read the saved file path from the result intent under this key.
     */
    public static final String SIGN_FILE_PATH = "sign_file_path";
    /**
     * From the "is_upload" extra, false when absent; it decides whether Save uploads before
     * returning.
     */
    private boolean mIs_upload;
    private String mOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    public void initView() {
        tvTitle.setText("签名");
        flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Extras are read in initView, before any Save click can use them.
        mIs_upload = getIntent().getBooleanExtra("is_upload", false);
        mOrderId = getIntent().getStringExtra("extra_orderId");
    }

    @Override
    public void initData() {

    }

    /**
     * 获取签名文件保存路径
     */
    private String getPath() {
        // Each save gets a new name from the current milliseconds, so earlier signatures in the
        // cache are not overwritten.
        String SIGNATURE_PNG = System.currentTimeMillis() + ".png";
        return this.getCacheDir() + File.separator + SIGNATURE_PNG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and the @OnClick handler below to this activity.
        ButterKnife.bind(this);
    }

    /**
     * Both buttons share one handler, dispatched by view id.
     */
    @OnClick({R.id.btn_clear, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                gsvSignature.clear();
                break;
            case R.id.btn_save:
                try {
                    String path = getPath();
                    // save can throw IOException; the catch below then prints the trace, sets no
                    // result and leaves the screen open.
                    gsvSignature.save(path);

                    if (mIs_upload) {
                        showLoading();
                        File file = new File(path);
                        // The loading indicator is dismissed once the upload completes.
                        new UploadFileUtil().upload(file, new UploadFileUtil.UploadCallback() {
                            @Override
                            public void result(boolean isSuccess) {
                                dismissLoading();
                                // After a failed upload the screen stays open with no result set,
                                // and a new Save writes a fresh file.
                                if (isSuccess) {
                                    Intent intent = new Intent();
                                    intent.putExtra(SIGN_FILE_PATH, path);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }
                        });
                    } else {
                        // Without upload, the saved path goes back to the caller immediately.
                        Intent intent = new Intent();
                        intent.putExtra(SIGN_FILE_PATH, path);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
