package net.vx.theme.newui;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import net.vx.theme.R;
import net.vx.theme.model.PlanBean;
import net.vx.theme.newui.fragment.adapter.CoinsAdapter;
import net.vx.theme.ui.Base;

/**
 * Lists the coin plans MissionActivity hands over in the "coins" extra; a row's buy button
 * orders and pays for that plan (CoinsAdapter).
 */
public class CoinsActivity extends Base {
	ListView mListView;
	CoinsAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coins);
		setTitleName(getString(R.string.title_coins));
		ArrayList<PlanBean> coins = getIntent().getParcelableArrayListExtra("coins");
		mListView = (ListView) findViewById(R.id.lv_coins);
		// The adapter gets this activity: it shows the loading dialog over it.
		mAdapter = new CoinsAdapter(coins, this);
		mListView.setAdapter(mAdapter);
	}
}
