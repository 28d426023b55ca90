/*
 * Lists the dates of the shared saved-games map and shows the entries of one date. Reload rebuilds
 * the list from LotteryState.savedGames. Show and a list tap both go through showDate, which reads
 * the map again, so list and text follow whatever PlayFragment has stored since.
 */
package app.lotto;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import talnelor.irishlotto.R;

/**
 * The history of saved numbers: the dates of LotteryState.savedGames, and the entries saved under
 * the chosen date. PlayFragment's Save clicks the two public buttons.
 */
public class MainFragment extends Fragment {
    /**
     * Static so other classes can click them without holding this fragment; each onCreateView
     * overwrites them with the new view's buttons.
     */
    public static Button historyReloadButton, historyShowButton;
    public ListView dateList;
    public TextView entriesText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.act_history, container, false);
        historyReloadButton = rootView.findViewById(R.id.btnReload);
        historyShowButton = rootView.findViewById(R.id.btnShow);
        dateList = rootView.findViewById(R.id.lvDates);
        entriesText = rootView.findViewById(R.id.tvEntries);

        // event historyReloadButton click - fill the date list in the order of the saved games
        historyReloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The activated item layout draws the row that setItemChecked marks.
                dateList.setAdapter(new ArrayAdapter<>(getContext(),
                        android.R.layout.simple_list_item_activated_1, savedDates()));
            }
        });

        // event historyShowButton click - show the date at LotteryState.historyIndex
        historyShowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                showDate(LotteryState.historyIndex);
            }
        });

        // event dateList click - show the chosen date
        dateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LotteryState.historyIndex = position;
                showDate(position);
            }
        });

        // Fills the list once at creation, without a tap.
        historyReloadButton.performClick();
        return rootView;
    }

    private List<String> savedDates() {
        // A fresh copy of the keys in insertion order, so a ListView position is also a position
        // here and in historyIndex.
        return new ArrayList<>(LotteryState.savedGames.keySet());
    }

    // select the date at index and list its saved entries, one a line
    private void showDate(int index) {
        List<String> dates = savedDates();
        // An index out of range, such as historyIndex 0 with no dates saved, changes nothing.
        if (index < 0 || index >= dates.size()) return;
        dateList.setItemChecked(index, true);
        dateList.setSelection(index);
        // Entries "UK Lotto>   3" and "Lotto>   4" become two lines.
        entriesText.setText(TextUtils.join("\n", LotteryState.savedGames.get(dates.get(index))));
    }
}
