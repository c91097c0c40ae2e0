package net.vx.theme.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches a plan row's title and pay button across row recycling.
 */
class PayPlanViewHolder {
    TextView tv_title;
    Button btn;
}
