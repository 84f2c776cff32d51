/*
 * Renders a list of prefixed chat strings, one row each, as either an assistant bubble on the left
 * or a user bubble on the right with an optional failure mark. onBindViewHolder strips the prefix
 * and marker and picks the side. The click listener it installs hands a suggested name to openCar,
 * which reads the shared Event.TYPE to choose the next screen. The adapter reads the caller's list
 * directly, so the caller must notify it after changing that list.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.Ativity.EveryAllActivity;
import com.belnenor.hxc.Ativity.ParticularsActivity;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event;

import java.util.List;

/**
 * Chat lines: "1~.~" lines are the assistant's (left), "2~.~" lines the user's (right). A
 * "zkdj_error#" marker shows the line as failed. A tap on an assistant suggestion line opens the
 * brand list or the series detail, as Event.TYPE says.
 */
public class Screen_Chart_Adapter extends RecyclerView.Adapter {

    private static final String LEFT = "1~.~";
    private static final String RIGHT = "2~.~";
    private static final String ERROR = "zkdj_error#";
    /**
     * Prefix of an assistant line that offers a name; the rest of the line after it, trimmed, is
     * the name a tap opens.
     */
    private static final String SUGGEST = "您要找的是不是";

    private Context context;
    private List<String> list;

    public Screen_Chart_Adapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.screen_chart_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String line = list.get(position);
        // The side is decided by the left prefix only; any other line, with or without the right
        // prefix, is drawn on the right.
        final boolean left = line.startsWith(LEFT);
        final String text;
        if (left) {
            text = line.substring(LEFT.length());
            viewHolder.screenChartLeft.setVisibility(View.VISIBLE);
            viewHolder.screenChartRight.setVisibility(View.GONE);
            viewHolder.screenChartLeftText.setText(text);
        } else {
            // Example: "2~.~hizkdj_error#" gives "hi" with the error mark shown, because the
            // marker is removed wherever it appears; a line with no prefix is shown whole.
            String right = line.startsWith(RIGHT) ? line.substring(RIGHT.length()) : line;
            boolean error = right.contains(ERROR);
            text = right.replace(ERROR, "");
            viewHolder.screenChartLeft.setVisibility(View.GONE);
            viewHolder.screenChartRight.setVisibility(View.VISIBLE);
            viewHolder.screenChartRightText.setText(text);
            viewHolder.screenChartError.setVisibility(error ? View.VISIBLE : View.GONE);
        }

        // A fresh listener is set on every bind and replaces the one from the holder's previous
        // row, so a recycled row never opens an earlier line's name.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (left && text.startsWith(SUGGEST)) {
                    openCar(text.substring(SUGGEST.length()).trim());
                }
            }
        };
        viewHolder.itemView.setOnClickListener(listener);
        // Set on the text view as well, so a tap on the bubble text reaches the same handler as a
        // tap on the row.
        viewHolder.screenChartLeftText.setOnClickListener(listener);
    }

    /**
     * Opens the brand's car list or the series' detail, by the type of the last suggestion.
     */
    private void openCar(String name) {
        Intent intent;
        // Only the exact value "brand" opens the brand list; any other value, null included, opens
        // the series detail.
        if ("brand".equals(Event.TYPE)) {
            intent = new Intent(context, EveryAllActivity.class);
            intent.putExtra("oncilker_name", "brandselectcar");
            intent.putExtra("brandcar", name);
        } else {
            intent = new Intent(context, ParticularsActivity.class);
            intent.putExtra("carSeriesName", name);
        }
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.screen_chart_left)
        LinearLayout screenChartLeft;
        @BindView(R.id.screen_chart_left_text)
        TextView screenChartLeftText;
        @BindView(R.id.screen_chart_right)
        LinearLayout screenChartRight;
        @BindView(R.id.screen_chart_error)
        TextView screenChartError;
        @BindView(R.id.screen_chart_right_text)
        TextView screenChartRightText;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
