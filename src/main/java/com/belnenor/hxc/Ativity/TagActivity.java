/*
 * Shows a photo whose path comes in the "path_photo" extra, downscales it, writes it as a JPEG and
 * uploads it as multipart form data on a worker thread, then parses the JSON reply into person
 * tags and an age. ic_data carries the screen through three states: it starts at LODING, and the
 * reply handler sets SCREEN or ERROR on the UI thread. The select-car and map links navigate only
 * in SCREEN. Recognised tags go into the shared Event.men_list and men_list_copy; onCreate empties
 * both first, and onRestart rebuilds the copy.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belnenor.hxc.Bean.TagDataBean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event;
import com.belnenor.hxc.utils.Event_URL;
import com.belnenor.hxc.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.UUID;

public class TagActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.photo_imageview)
    ImageView photoImageview;
    @BindView(R.id.tag_photo_balck)
    ImageView tagPhotoBalck;
    @BindView(R.id.tag_one)
    TextView tagOne;
    @BindView(R.id.tag_seven)
    TextView tagSeven;
    @BindView(R.id.tag_two)
    TextView tagTwo;
    @BindView(R.id.tag_three)
    TextView tagThree;
    @BindView(R.id.tag_ength)
    TextView tagEngth;
    @BindView(R.id.tag_fore)
    TextView tagFore;
    @BindView(R.id.tag_five)
    TextView tagFive;
    @BindView(R.id.tag_include)
    LinearLayout tagInclude;
    private TextView selectcar;
    private TextView mapTag;
    private String mPath_photo;
    private File mFile;
    /**
     * Recognition state, one of LODING, ERROR or SCREEN. It is written only inside runOnUiThread
     * blocks, so onClick, which also runs on the UI thread, sees each change in order.
     */
    private int ic_data = 1;
    /**
     * Ten seconds, used for both the connect timeout and the read timeout of the upload.
     */
    private static final int TIME_OUT = 10 * 1000;   //超时时间
    private static final String CHARSET = "utf-8"; //设置编码
    private int LODING = 1;  //正在加载数据
    private int ERROR = 2;    //识别失败
    private int SCREEN = 3;  //识别成功
    /**
     * Age and id from the last successful reply, passed to MapTagActivity as strings; both stay 0
     * until a reply succeeds.
     */
    private int menage = 0;
    private int menid = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_activity);
        ButterKnife.bind(this);
        Event.men_list.clear();
        Event.men_list_copy.clear();
        selectcar = (TextView) findViewById(R.id.selectcar);
        mapTag = (TextView) findViewById(R.id.map_tag);
        mapTag.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mPath_photo = getIntent().getStringExtra("path_photo");
        // initData must run before getJson, because it sets mFile, the file that getJson uploads.
        initData();
        setOnClik();
        getJson();
    }

    private void setOnClik() {
        selectcar.setOnClickListener(this);
        mapTag.setOnClickListener(this);
        tagPhotoBalck.setOnClickListener(this);
    }

    private void initData() {
        Bitmap bitmap = null;
        try {
            bitmap = getImage(mPath_photo);
            photoImageview.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The scaled bitmap is rewritten to a fixed file name, so each new photo replaces the
            // previous upload file.
            // A photo that could not be decoded leaves bitmap null, and saveFile throws.
            mFile = saveFile(bitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/", "1.jpg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the file twice: first for bounds only, to read its size without allocating pixels,
     * then with inSampleSize chosen so the long side lands near 480 for landscape or 800 for
     * portrait. A 4000x3000 landscape photo gives be = (int)(4000 / 480) = 8; a 3000x4000 portrait
     * one gives (int)(4000 / 800) = 5. A square image matches neither branch and keeps be at 1.
     */
    private Bitmap getImage(String srcPath) throws OutOfMemoryError {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        if (v == selectcar) {
            if (ic_data == SCREEN) {
                Intent intent = new Intent(TagActivity.this, SelectCarActivity.class);
                intent.putExtra("tag", "yes");
                startActivity(intent);
            } else if (ic_data == LODING) {
                Toast.makeText(this, "正在上传照片,请稍后....", Toast.LENGTH_SHORT).show();
            } else if (ic_data == ERROR) {
                Toast.makeText(this, "未识别出标签,请重新拍照", Toast.LENGTH_SHORT).show();
            }
        } else if (v == mapTag) {
            if (ic_data == SCREEN) {
                Intent intent = new Intent(TagActivity.this, MapTagActivity.class);
                intent.putExtra("menage", menage + "");
                intent.putExtra("menid", menid + "");
                startActivity(intent);
            } else if (ic_data == LODING) {
                Toast.makeText(this, "正在上传照片,请稍后....", Toast.LENGTH_SHORT).show();
            } else if (ic_data == ERROR) {
                Toast.makeText(this, "未识别出标签,请重新拍照", Toast.LENGTH_SHORT).show();
            }
        } else if (v == tagPhotoBalck) {
            finish();
        }
    }

    // 向服务器发送请求
    public void getJson() {
        // Only starts the upload; the reply arrives later through setJsondata on the worker
        // thread.
        String request = Event_URL.URL_ALL + "userLib/uploadPhoto.do";
        uploadImage(mFile, request);
    }

    // 处理服务器的响应结果, 解析成TagDataBean
    private void setJsondata(String request) {
        // Runs on the upload thread. The reply was built by casting each byte to a char, which
        // maps bytes 0 to 255 one to one as ISO-8859-1 does. Re-encoding with iso-8859-1 therefore
        // restores the raw bytes, and decoding them as UTF-8 yields the real text, including
        // multi-byte characters.
        String jsonrequest = "";
        try {
            jsonrequest = new String(request.getBytes("iso-8859-1"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();

        TagDataBean tagDataBean = null;
        try {
            tagDataBean = gson.fromJson(jsonrequest, TagDataBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // An empty or unreadable reply counts as a failed recognition.
        if (tagDataBean != null && tagDataBean.isStatus()) {
            final TagDataBean.DataBean data = tagDataBean.getData();
            // Any exception while reading the data, such as a null data object or a null
            // personTag, falls through to the same error toast as a failed status.
            try {
                String personTag = data.getPersonTag();
                menid = data.getId();
                final int age = data.getAge();
                menage = age;
                // personTag is comma separated. Entries equal to the text "null" are left out of
                // the shared lists, so "a,null,c" adds only a and c.
                final String[] split = personTag.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!split[i].equals("null")) {
                        Event.men_list.add(split[i]);
                        Event.men_list_copy.add(split[i]);
                    }
                }
                // Views are touched only on the UI thread, so the parsed values are captured as
                // finals and applied inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tagInclude.setVisibility(View.VISIBLE);
                        SPUtils.saveString(TagActivity.this, "share_identification", "myTag");
                        // The text slots read split directly, not the filtered lists. With six
                        // parts, part 0 goes to tagOne, 1 to tagSeven, 2 to tagTwo, 3 to tagThree,
                        // 4 to tagEngth and 5 to tagFore. With five parts, tagThree is hidden and
                        // part 3 moves to tagFore. Any other count leaves these slots unchanged,
                        // while the age and the panel are still shown.
                        if (split.length == 6) {
                            tagOne.setText(split[0]);
                            tagTwo.setText(split[2]);
                            tagThree.setText(split[3]);
                            tagFore.setText(split[5]);
                            tagSeven.setText(split[1]);
                            tagEngth.setText(split[4]);
                        } else if (split.length == 5) {
                            tagOne.setText(split[0]);
                            tagTwo.setText(split[2]);
                            tagThree.setVisibility(View.GONE);
                            tagFore.setText(split[3]);
                            tagSeven.setText(split[1]);
                            tagEngth.setText(split[4]);
                        }
                        tagFive.setText(age + "周岁");
                        ic_data = SCREEN;
                        // The tag panel fades in from fully transparent to opaque over one second.
                        AnimationSet animationSet = new AnimationSet(true);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
                        alphaAnimation.setDuration(1000);
                        animationSet.addAnimation(alphaAnimation);
                        tagInclude.startAnimation(animationSet);
                    }
                });
            } catch (Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ic_data = ERROR;
                        Toast.makeText(TagActivity.this, "未识别出标签,请重新拍照", Toast.LENGTH_LONG).show();
                    }
                });
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ic_data = ERROR;
                    Toast.makeText(TagActivity.this, "未识别出标签,请重新拍照", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    // 向手机内写文件
    public static File saveFile(Bitmap bm, String path, String fileName) throws IOException {
        // Creates the folder if needed, writes the bitmap as a JPEG at quality 80 and returns the
        // File for upload. The stream is flushed before closing so all bytes reach the file.
        File dirFile = new File(path);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(path, fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen empties the other shared Event lists and rebuilds men_list_copy
        // from men_list, so whatever the copy held is replaced by the recognised tags.
        Event.interest_list_copy.clear();
        Event.music_list.clear();
        Event.music_list_copy.clear();
        Event.sigin_list.clear();
        Event.sigin_list_copy.clear();
        Event.men_list_copy.clear();
        Event.men_list_copy.addAll(Event.men_list);
    }

    //添加Post请求传文件的方法
    private HttpURLConnection mConn;

    public void uploadImage(final File file, final String RequestURL) {
        // A fresh random UUID for each upload serves as the multipart boundary, and the same value
        // appears in the Content-Type header and in every delimiter of the body.
        final String BOUNDARY = UUID.randomUUID().toString();  //边界标识   随机生成
        // The network work runs on its own thread because Android does not allow network calls on
        // the main thread.
        new Thread(new Runnable() {  //开启子线程
            @Override
            public void run() {
                URL url = null;
                try {
                    try {
                        url = new URL(RequestURL);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    try {
                        mConn = (HttpURLConnection) url.openConnection();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mConn.setReadTimeout(TIME_OUT);
                    mConn.setConnectTimeout(TIME_OUT);
                    mConn.setDoInput(true);  //允许输入流
                    mConn.setDoOutput(true); //允许输出流
                    mConn.setUseCaches(false);  //不允许使用缓存
                    try {
                        mConn.setRequestMethod("POST");  //请求方式
                    } catch (ProtocolException e) {
                        e.printStackTrace();
                    }
                    mConn.setRequestProperty("Charset", CHARSET);  //设置编码
                    mConn.setRequestProperty("connection", "keep-alive");
                    mConn.setRequestProperty("Content-Type", "multipart/form-data;" + "boundary=" + BOUNDARY);
                    try {
                        mConn.connect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    /**
                     * 当文件不为空时执行上传
                     */
                    if (file != null) {
                        // The body written below is "--", the boundary and CRLF, then a
                        // Content-Disposition part named "file" with the file name, its
                        // Content-Type, a blank line, the raw file bytes, CRLF, and finally "--",
                        // the boundary and "--". For mFile this gives filename="1.jpg" and
                        // image/jpg.
                        DataOutputStream dos = new DataOutputStream(mConn.getOutputStream());
                        StringBuffer sb = new StringBuffer();
                        sb.append("--");
                        sb.append(BOUNDARY);
                        sb.append("\r\n");
                        /**
                         * 这里重点注意：
                         * name里面的值为服务器端需要key   只有这个key 才可以得到对应的文件
                         * filename是文件的名字，包含后缀名
                         */
                        sb.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + "\r\n");
                        sb.append("Content-Type: " + getMIMEType(file) + "\r\n");
                        sb.append("\r\n");
                        dos.write(sb.toString().getBytes());
                        // Copies the file in 1024-byte chunks, writing only len bytes each time so
                        // the last partial chunk adds no stale data.
                        try (InputStream is = new FileInputStream(file)) {
                            byte[] bytes = new byte[1024];
                            int len = 0;
                            while ((len=is.read(bytes))!=-1) {
                                dos.write(bytes, 0, len);
                            }
                        }
                        dos.write("\r\n".getBytes());
                        byte[] end_data = ("--" + BOUNDARY + "--\r\n").getBytes();  //结尾数据
                        dos.write(end_data);
                        dos.flush();
                        /**
                         * 获取响应码  200=成功
                         * 当响应成功，获取响应的流
                         */
                        Log.i(TAG, String.valueOf(end_data.length));
                        // Only an HTTP 200 reply is read and parsed; with any other code
                        // setJsondata is not called.
                        if (mConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream input = mConn.getInputStream();
                            StringBuffer reply = new StringBuffer();
                            int b;
                            // Reads one byte at a time and stores each as a char in the range 0 to
                            // 255, which setJsondata relies on to recover the bytes.
                            while ((b = input.read()) != -1) {
                                reply.append((char) b);
                            }
                            input.close();
                            setJsondata(reply.toString());
                        }
                    }
                    // Also reached when file is null; in that case the connection is opened, but
                    // nothing is sent or read.
                    mConn.disconnect();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }    //上传文件

    /**
     * 获取文件MimeType
     */
    private static String getMIMEType(File file) {
        // Only names ending in png or PNG get image/png. All others, including "1.jpg" and a
        // mixed-case "x.Png", are labelled image/jpg.
        String type = "";
        String name = file.getName();
        if (name.endsWith("png") || name.endsWith("PNG")) {
            type = "image/png";
        } else {
            type = "image/jpg";
        }
        return type;
    }

    private static final String TAG = "uploadFile";

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause to report this screen's visits to the Umeng analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
