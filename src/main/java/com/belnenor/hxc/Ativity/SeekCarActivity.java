/*
 * Searches cars as the user types and opens a brand or series page for a confirmed name. Each text
 * change posts a fuzzy search, and a reply that is still current replaces the suggestion list held
 * in mData. The keyboard search action and a tap on a suggestion both send the chosen name to a
 * brand/series check. responseYES then shows a not-found toast or starts the brand or series
 * screen, with the name passed in Intent extras.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belnenor.hxc.Adapter.SeekCarListViewAdapter;
import com.belnenor.hxc.Bean.SeekCarYesBean;
import com.belnenor.hxc.Bean.SeekNOBean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event_URL;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SeekCarActivity extends AppCompatActivity implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
    @BindView(R.id.seekcar_edit)
    EditText seekcarEdit;
    @BindView(R.id.seekcar_close)
    TextView seekcarClose;
    @BindView(R.id.seekcar_listview)
    ListView seekcarListview;
    /**
     * Latest suggestion names. onItemClick indexes this list by row position, so it must be the
     * list the current adapter was built from.
     */
    private List<String> mData;
    private SeekCarListViewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seekcaractivity);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since the listeners are set on the bound views.
        setOnCilk();
    }

    private void setOnCilk() {
        seekcarClose.setOnClickListener(this);
        seekcarEdit.addTextChangedListener(this);
        seekcarEdit.setOnEditorActionListener(this);
        seekcarListview.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == seekcarClose) {
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One request is sent per change, including the empty text left after deleting. Responses
        // can arrive out of order; only the one for the text now in the box fills the list.
        final String text = String.valueOf(s);
        OkHttpUtils.post().url(Event_URL.URL_ALL + "carSearch/fuzzyCars")
                .addParams("content", text)
                .addParams("pageNum", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure only shows a toast, and the current list stays as it was.
                        Toast.makeText(SeekCarActivity.this, "网络状态不稳定", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (text.equals(seekcarEdit.getText().toString())) {
                            response(response);
                        }
                    }
                });
    }

    /**
     * A null msg means the reply holds results: a fresh adapter over the returned names is set and
     * the list is shown. Any non-null msg hides the list; for example, data ["A","B"] with no msg
     * shows two rows.
     */
    private void response(String response) {
        Gson gson = new Gson();
        SeekNOBean seekNOBean = gson.fromJson(response, SeekNOBean.class);
        Object msg = seekNOBean.getMsg();
        if (msg == null) {
            seekcarListview.setVisibility(View.VISIBLE);
            mData = seekNOBean.getData();
            // Replacing mData and the adapter together keeps row positions in step with
            // onItemClick.
            mAdapter = new SeekCarListViewAdapter(mData, this);
            seekcarListview.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        } else {
            seekcarListview.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled; other actions return false and get the editor's
        // default handling.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 先判断有没有这个词
            getYesJson(seekcarEdit.getText().toString());
            handled = true;
        }
        return handled;
    }

    //查询车系品牌
    private void getYesJson(final String carName) {
        // Asks the server whether carName is a brand or a series, and responseYES decides the next
        // screen from the reply.
        OkHttpUtils.post().url(Event_URL.URL_ALL + "carSearch/isBrandSeries")
                .addParams("content", carName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SeekCarActivity.this, "网络状态不稳定", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        responseYES(response, carName);
                    }
                });
    }

    private void responseYES(String response, String carName) {
        Gson gson = new Gson();
        SeekCarYesBean seekCarYesBean = gson.fromJson(response, SeekCarYesBean.class);
        // A false status does nothing. Type 0 means not found, 1 a brand and 2 a series; other
        // values are ignored.
        if (seekCarYesBean.isStatus()) {
            SeekCarYesBean.DataBean data = seekCarYesBean.getData();
            if (data.getType() == 0) {
                Toast.makeText(this, "未找到您搜索的车", Toast.LENGTH_SHORT).show();
            } else if (data.getType() == 1) {
                //跳转品牌的页面
                Intent intent = new Intent(this, EveryAllActivity.class);
                // The extras carry the request kind and the searched name to the brand page.
                intent.putExtra("oncilker_name", "brandselectcar");
                intent.putExtra("brandcar", carName);
                startActivity(intent);
            } else if (data.getType() == 2) {
                //如果是车系的话跳转到车系页面
                Intent intent = new Intent(this, ParticularsActivity.class);
                // The series page receives the name, the returned slogan and a full image address.
                intent.putExtra("carSeriesName", carName);
                intent.putExtra("intro", data.getSlogan());
                // The returned image path is appended to the image server's address.
                intent.putExtra("carImage", Event_URL.URL_IMAGE + data.getImg());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped suggestion goes through the same check as a typed search.
        String s = mData.get(position);
        getYesJson(s);
    }
}
