package com.am.amlmobile.profile.tooltip;

import android.os.Bundle;
import android.view.View;

import com.am.R;
import com.am.amlmobile.BaseActivity;
import com.am.amlmobile.databinding.BackButtonBinding;
import com.am.amlmobile.databinding.ToolTipBinding;

/**
 * Shows one tool tip of the expiry-policy screens full screen: the text given in the extra
 * TOOL_TIP_CONTENT, and a back button that closes it.
 */
public class ToolTipActivity extends BaseActivity {

    private final ToolTipViewModel viewModel = new ToolTipViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.fragment_tool_tip, null, false);
        ToolTipBinding binding = new BackButtonBinding(null, root);
        setContentView(root);

        viewModel.getContent().set(getIntent().getStringExtra("TOOL_TIP_CONTENT"));
        binding.setViewModel(viewModel);
        binding.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.executePendingBindings();
    }
}
