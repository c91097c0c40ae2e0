/*
 * Shows two tabs, downloaded and uploaded, in a TabViewPager backed by SelfAdapter, and publishes
 * the live instance through the static get().
 */
package net.vx.theme.ui;

import android.os.Bundle;

import com.sytetec.widget.tabviewpager.TabViewPager;

import net.vx.theme.R;
import net.vx.theme.adapter.SelfAdapter;

public class Self extends ThemeBase {

    /**
     * Set in onCreate and cleared in onDestroy; get() returns null when no instance is alive.
     */
    static Self instance;

    public static Self get() {
        return instance;
    }

    SelfAdapter adapter;

    TabViewPager mTabViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.self);
        instance = this;
        initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);
        mTabViewPager = (TabViewPager) findViewById(R.id.tbp);
        adapter = new SelfAdapter(getSupportFragmentManager());
        // The tab titles are given in page order: downloaded first, then uploaded.
        adapter.setTabs(new String[] { this.getString(R.string.self_downloaded), this.getString(R.string.self_uploaded) });
        mTabViewPager.setAdapter(adapter);

        setTitleName(this.getString(R.string.tag_name));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points to this activity, so an older instance being destroyed
        // cannot clear a newer one.
        if (instance == this) {
            instance = null;
        }
    }

}
