/*
 * Builds MainActivity through Robolectric's setup (create, start, resume), then reads the series
 * and slogan TextViews of each attached card.
 */
package com.belnenor.hxc;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belnenor.hxc.Ativity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start: launches MainActivity against the backend stand-in and prints the home tab's cards. */
public class Start extends AppTestBase {
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView cards = (RecyclerView) main.findViewById(R.id.recyclerview);
        // Waits until at least one card view is attached, because reading the children right after
        // setup could find none.
        waitFor(() -> cards.getChildCount() > 0);
        System.out.println("Home tab, backend " + server.base() + ", " + cards.getAdapter().getItemCount() + " cards, top last:");
        // Only the attached card views are printed, so the item count can exceed the number of
        // lines printed.
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView series = (TextView) cards.getChildAt(i).findViewById(R.id.stack_item_series);
            TextView slogan = (TextView) cards.getChildAt(i).findViewById(R.id.stack_item_slogan);
            System.out.println("  " + series.getText() + ": " + slogan.getText());
        }
    }
}
