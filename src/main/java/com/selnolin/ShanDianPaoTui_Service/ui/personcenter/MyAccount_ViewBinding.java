/*
 * Binds MyAccount's four annotated fields to views found under source. Clicks on ll_tx and ll_gz
 * are routed to target.onClick through debouncing listeners. unbind reverses this: it nulls the
 * fields, detaches both listeners and drops target, so a second call throws IllegalStateException.
 */
package com.selnolin.ShanDianPaoTui_Service.ui.personcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnolin.ShanDianPaoTui_Service.R;

public class MyAccount_ViewBinding<T extends MyAccount> implements Unbinder{
    protected T target;

    /**
     * These keep the two clickable views so unbind can remove their listeners.
     */
    private View view2131624217;
    private View view2131624219;

    @UiThread
    public MyAccount_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
        // TextView.
        target.tvTxMoney = Utils.findRequiredViewAsType(source, R.id.tv_tx_money, "field 'tvTxMoney'", TextView.class);
        View view_1 = Utils.findRequiredView(source, R.id.ll_tx, "field 'llTx' and method 'onClick'");
        target.llTx = Utils.castView(view_1, R.id.ll_tx, "field 'llTx'", LinearLayout.class);
        view2131624217 = view_1;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, so a double tap does not start two activities.
        view_1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        View view_2 = Utils.findRequiredView(source, R.id.ll_gz, "field 'llGz' and method 'onClick'");
        target.llGz = Utils.castView(view_2, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
        view2131624219 = view_2;
        view_2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_allMoney, "field 'tvAllMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTxMoney = null;
        target.llTx = null;
        target.llGz = null;
        target.tvAllMoney = null;

        // Removing the listeners releases the anonymous classes that hold a reference to target.
        view2131624217.setOnClickListener(null);
        view2131624217 = null;
        view2131624219.setOnClickListener(null);
        view2131624219 = null;

        this.target = null;
    }
}
