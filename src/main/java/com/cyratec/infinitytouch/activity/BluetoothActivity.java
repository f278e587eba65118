/*
 * Steps a progress bar up and down by 20 with two buttons and shows how many net steps have been
 * taken in a counter text. Each click handler reads the bar's current progress and moves it only
 * when the step stays in range. It then changes the counter and its text together, so the two stay
 * in line with each other.
 */
package com.cyratec.infinitytouch.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyratec.infinitytouch.R;
import com.cyratec.infinitytouch.base.BaseActivity;

public class BluetoothActivity extends BaseActivity {

    @BindView(R.id.pd_buletooth)
    ProgressBar pd_bluetooth;

    @BindView(R.id.btn_Add)
    Button btn_add;

    @BindView(R.id.btn_Substract)
    Button btn_substract;

    @BindView(R.id.tv_counter)
    TextView tv_counter;

    int counter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bluetooth);
        ButterKnife.bind(this);

        // The counter and its text both start at 0, but the bar's starting progress is whatever
        // the layout gives it, read later through getProgress.
        counter = 0;
        tv_counter.setText(String.valueOf(0));


        btn_add.setOnClickListener(view -> {
            int progress_val = pd_bluetooth.getProgress();
            // Adds only while progress is at most 80. From 0, five presses reach 100 with counter
            // 5, and a sixth press changes nothing.
            if(progress_val<=80){
                progress_val+=20;
                pd_bluetooth.setProgress(progress_val);
                counter++;
                tv_counter.setText(String.valueOf(counter));
            }
        });

        btn_substract.setOnClickListener(view -> {
            int progress_val = pd_bluetooth.getProgress();
            // Subtracts only while at least 20 remains, so this handler never takes progress below
            // 0; a refused press leaves the counter unchanged too.
            if(progress_val>=20){
                progress_val-=20;
                pd_bluetooth.setProgress(progress_val);
                counter--;
                tv_counter.setText(String.valueOf(counter));
            }
        });

}
}
