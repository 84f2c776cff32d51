/*
 * Runs a chat-style car finder: the user types or dictates a car name, the text goes to a server
 * lookup, and the reply becomes a suggestion line in a RecyclerView. onCreate binds the views,
 * seeds list_message with two welcome lines and routes every click and text change to this
 * activity. Sends go through getMessageJson, whose callbacks append to the shared list_message and
 * refresh mAdapter; responsemesssage and getSuggestion choose a brand or series suggestion and
 * record that choice in Event.TYPE. Speech input fills screenAllVoiveEdit through mRecoListener,
 * which builds up partial results in textnext.
 */
package com.belnenor.hxc.Ativity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belnenor.hxc.Adapter.Screen_Chart_Adapter;
import com.belnenor.hxc.Bean.ScreenCarMessageBean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event;
import com.belnenor.hxc.utils.Event_URL;
import com.belnenor.hxc.utils.JsonParser;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ScreenCarAcivity extends AppCompatActivity implements TextWatcher, View.OnClickListener {
    /*
     *组件或布局
     * */
    @BindView(R.id.screencar_recyclerview)
    RecyclerView screencarRecyclerview;
    @BindView(R.id.screen_et_message)
    EditText screenEtMessage;
    @BindView(R.id.screen_bt_voice)
    ImageView screenBtVoice;
    @BindView(R.id.screen_tv_send)
    TextView screenTvSend;
    @BindView(R.id.screen_all_edit)
    LinearLayout screenAllEdit;
    @BindView(R.id.screen_all_voive_edit)
    EditText screenAllVoiveEdit;
    @BindView(R.id.screen_all_voive)
    LinearLayout screenAllVoive;
    @BindView(R.id.screen_colse_voice)
    TextView screenColseVoice;
    @BindView(R.id.screen_spack)
    TextView screenSpack;
    @BindView(R.id.screen_voice_send)
    TextView screenVoiceSend;
    @BindView(R.id.screen_car_black)
    ImageView screenCarBlack;

    /*
     * 变量
     * */
    private Screen_Chart_Adapter mAdapter;
    /**
     * Backing list shared with mAdapter. Entries added here carry "1~.~" for lines the screen
     * itself says and "2~.~" for text the user sent, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<String> list_message;
    /**
     * Recognised text for the current recording; getVoice resets it and each onResult appends to
     * it.
     */
    String textnext = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Event.brushcar_camera = true;
        setContentView(R.layout.screencaracivity);
        // Must run after setContentView so the views exist, and before getRecyclerview and
        // getOnCilke, which use the bound fields.
        ButterKnife.bind(this);
        getRecyclerview();
        getOnCilke();
        //长按录制语音
        screenSpack.setOnLongClickListener (new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                getVoice();
                // Returning true consumes the long press, so the short-click toast in onClick does
                // not also fire.
                return true;
            }
        });
    }

    /*
     *初始化聊天列表和欢迎消息
     * */
    public void getRecyclerview() {
        list_message = new ArrayList<>();
        String welcome = "1~.~你好，我是人工智能小慧，我可以为您提供以下服务~\n\n\n怎样预算选车呢～";
        list_message.add(welcome);
        list_message.add("1~.~您可以语音或者输入文字跟小慧说你喜欢的车，小慧帮你找车哦，例如:宝马,奔驰");
        screencarRecyclerview.setLayoutManager( new LinearLayoutManager(this));
        mAdapter = new Screen_Chart_Adapter(this, list_message);
        screencarRecyclerview.setAdapter( mAdapter);
    }

    /*
     *设置点击和输入监听
     * */
    public void getOnCilke() {
        screenCarBlack.setOnClickListener( this);
        // Both input boxes share this watcher, so typing in either one toggles the same three
        // buttons.
        screenEtMessage.addTextChangedListener( this);
        screenAllVoiveEdit.addTextChangedListener( this);
        screenTvSend.setOnClickListener( this);
        screenBtVoice.setOnClickListener( this);
        screenColseVoice.setOnClickListener( this);
        screenSpack.setOnClickListener( this);
        screenVoiceSend.setOnClickListener( this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty text swaps the voice button for the send buttons; empty text, including the
        // clear after a send, brings the voice button back.
        if (!TextUtils.isEmpty(s)) {
            screenBtVoice.setVisibility( View.GONE);
            screenTvSend.setVisibility( View.VISIBLE);
            screenVoiceSend.setVisibility( View.VISIBLE);
        } else {
            screenBtVoice.setVisibility( View.VISIBLE);
            screenTvSend.setVisibility( View.GONE);
            screenVoiceSend.setVisibility( View.INVISIBLE);

        }
    }

    @Override
    public void onClick(View view) {
        if (view == screenTvSend) {
            // The text is read before the box is cleared. Because the request is asynchronous,
            // this refresh and scroll run before any reply, and the user's line appears only once
            // the server answers.
            String message = screenEtMessage.getText().toString();
            getMessageJson( message);
            mAdapter.notifyDataSetChanged();
            // Clearing fires afterTextChanged with empty text, which hides the send buttons again.
            screenEtMessage.getText().clear();
            screencarRecyclerview.scrollToPosition( list_message.size() - 1);

        } else if (view == screenBtVoice) {
            // Switches from the typing bar to the voice bar; screenColseVoice switches back.
            screenAllEdit.setVisibility( View.GONE);
            screenAllVoive.setVisibility( View.VISIBLE);

        } else if (view == screenColseVoice) {
            screenAllEdit.setVisibility( View.VISIBLE);
            screenAllVoive.setVisibility( View.GONE);

        } else if (view == screenSpack) {
            // A plain tap only shows a too-short hint; recording starts from the long press set up
            // in onCreate.
            Toast.makeText( this, "说话时间太短", Toast.LENGTH_SHORT).show();

        } else if (view == screenVoiceSend) {
            // Sends the dictated or edited text in the voice box along the same path as a typed
            // message.
            String message = screenAllVoiveEdit.getText().toString();
            getMessageJson( message);
            mAdapter.notifyDataSetChanged();
            screenAllVoiveEdit.getText().clear();
            screencarRecyclerview.scrollToPosition( list_message.size() - 1);

        } else if (view == screenCarBlack) {
            finish();
        }
    }

    //录音
    public void getVoice() {
        //1.创建SpeechRecognizer对象，第二个参数：本地听写时传InitListener
        SpeechUtility.createUtility( this, "appid=YOUR_APP_ID");
        // Each long press creates a new recognizer and starts a new listening session that reports
        // to mRecoListener.
        SpeechRecognizer mIat = SpeechRecognizer.createRecognizer( this, null);
        //2.设置听写参数
        mIat.setParameter( "domain", "iat");
        mIat.setParameter( "language", "zh_cn");
        mIat.setParameter( "accent", "mandarin");
        // 设置音频保存路径，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter( "asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/mIat.wav");
        mIat.startListening( mRecoListener);
        // Resets the accumulated text so this session's results start from an empty string.
        textnext = "";
    }

    //4.听写监听器，方法中得到计算后的文字
    private RecognizerListener mRecoListener = new RecognizerListener() {
        //听写结果回调接口（返回Json 格式结果）；
        //一般情况下会通过onResults接口多次返回结果，完整的识别内容是多次结果的累加；
        //isLast等于true 时会话结束。
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each partial result is parsed and appended. For example, results "ab" then "c" leave
            // "abc" in the voice box with the cursor at position 3.
            String text = JsonParser.parseIatResult( results.getResultString());//识别内容的拼接
            textnext += text;
            // Setting the text also fires afterTextChanged, which shows the voice send button.
            screenAllVoiveEdit.setText( textnext);//内容
            screenAllVoiveEdit.requestFocus();
            screenAllVoiveEdit.setSelection( textnext.length());//插入点
        }

        //会话发生错误回调接口
        public void onError(SpeechError error) {
            // Errors are only logged; the voice box keeps any text already recognised.
            Log.d( "kdxf", "error:" + error.getPlainDescription( true));

        }

        //开始录音
        public void onBeginOfSpeech() {

        }

        //音量值0~30
        public void onVolumeChanged(int volume, byte[] data) {

        }

        //结束录音
        public void onEndOfSpeech() {

        }

        //扩展用接口
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    //发送消息通过服务器后台识别后
    public void getMessageJson(final String message) {
        OkHttpUtils.get().url( Event_URL.URL_ALL + "carCondition/getCarNameByStr")
                .addParams( "str", message)
                .build()
                .execute( new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request the user's text is still shown, as a "2~.~" entry
                        // with "zkdj_error#" placed before the message.
                        list_message.add( "2~.~zkdj_error#" + message);
                        mAdapter.notifyDataSetChanged();
                        screenEtMessage.getText().clear();
                        screencarRecyclerview.scrollToPosition( list_message.size() - 1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        responsemesssage( response, message);
                    }
                } );
    }

    /**
     * Echoes the user's message only when the server reports success, then picks a suggestion from
     * the returned brand and series; a false status adds nothing.
     */
    private void responsemesssage(String response, String message) {
        Gson gson = new Gson();
        // An empty response makes fromJson return null, which counts as a false status.
        ScreenCarMessageBean screenCarMessageBean = gson.fromJson( response, ScreenCarMessageBean.class);
        // 如果接口果回数据成功
        if (screenCarMessageBean != null && screenCarMessageBean.isStatus()) {
            list_message.add( "2~.~" + message);
            mAdapter.notifyDataSetChanged();
            screenEtMessage.getText().clear();
            screencarRecyclerview.scrollToPosition( list_message.size() - 1);
            //得到返回后的字段判断
            ScreenCarMessageBean.DataBean data = screenCarMessageBean.getData();
            //获取忽略报错的数据
            try {
                // A null data or null field raises an exception here that the catch absorbs, so
                // only the echoed message is shown.
                String series = data.getSeries();//车系
                String brand = data.getBrand();//品牌
                //先判断车系和品牌有没有
                if (series.equals( "") || brand.equals( "")) {
                    // When either field is empty, getSuggestion picks whichever one is present.
                    getSuggestion( series, brand);
                } else {
                    //如果品牌没有
                    if (brand.equals( "")) {
                        Toast.makeText( this, "请您输入汽车相关的信息", Toast.LENGTH_LONG).show();
                    } else {
                        // Reached only when both fields are filled. The series wins, so brand "A"
                        // with series "B" adds "您要找的是不是   B" and sets Event.TYPE to "series".
                        Event.TYPE = "series";
                        list_message.add( "1~.~您要找的是不是   " + series);
                        mAdapter.notifyDataSetChanged();
                        screencarRecyclerview.scrollToPosition( list_message.size() - 1);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Prefers the brand: brand "A" with an empty series gives a brand suggestion. Only an empty
     * brand falls back to the series, and when both are empty a toast asks for car-related input.
     */
    private void getSuggestion(String series, String brand) {
        if (!brand.equals( "")) {
            Event.TYPE = "brand";
            list_message.add( "1~.~您要找的是不是   " + brand);
            mAdapter.notifyDataSetChanged();
            screencarRecyclerview.scrollToPosition( list_message.size() - 1);
        } else {
            //品牌为空时再看车系
            if (!series.equals( "")) {
                Event.TYPE = "series";
                list_message.add( "1~.~您要找的是不是   " + series);
                mAdapter.notifyDataSetChanged();
                screencarRecyclerview.scrollToPosition( list_message.size() - 1);
            } else {
                Toast.makeText( this, "请您输入汽车相关的信息", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page's resume to the analytics agent, paired with the pause report in
        // onPause.
        MobclickAgent.onResume( this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause( this);
    }
}
