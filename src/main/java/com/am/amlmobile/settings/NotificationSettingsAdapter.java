/*
 * Shows one row per notification type, each with a switch that is on when the user has not opted
 * out of that type. Turning a switch on while the system blocks notifications for the app reverts
 * it and offers a dialog whose positive button calls NotificationTypeListener. Any other change
 * writes the opt-out to AppPreferences and pushes it through PushNotificationManager. Each view
 * holder records its row position so its listeners can find the NotificationType.
 */
package com.am.amlmobile.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.pushnotification.NotificationType;
import com.am.amlmobile.pushnotification.PushNotificationManager;
import com.am.amlmobile.util.AndroidUtils;
import com.am.amlmobile.preferences.AppPreferences;

import java.util.List;
import java.util.Map;

public class NotificationSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private NotificationTypeListener listener;
    private List<NotificationType> notificationTypeList;

    public NotificationSettingsAdapter(Context context, NotificationTypeListener listener) {
        this.context = context;
        this.listener = listener;
        // The list is read once here; getItemCount and every position lookup depend on it and it
        // is not reloaded.
        notificationTypeList = NotificationType.getList(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NotificationType type = notificationTypeList.get(position);

        // Read fresh on each bind, so notifyDataSetChanged picks up changes made elsewhere. The
        // map must hold an entry for every type key, because the Boolean is unboxed into a
        // primitive.
        Map<String, Boolean> options = AppPreferences.getNotificationsOptOut(context);
        boolean isOptOut = options.get(type.getKey());

        NotificationSettingsAdapter.NotificationTypeViewHolder typeViewHolder = (NotificationSettingsAdapter.NotificationTypeViewHolder) holder;

        typeViewHolder.setTitle(notificationTypeList.get(position).getTitle());
        typeViewHolder.setSubtitle(notificationTypeList.get(position).getSubtitle());
        // The switch shows opt-in, the inverse of the stored opt-out flag.
        typeViewHolder.setSwitchChecked(!isOptOut);
        typeViewHolder.updatePosition(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification_type, null, false));
    }

    @Override
    public int getItemCount() {
        return notificationTypeList.size();
    }

    interface NotificationTypeListener {
        void onNotificationTypeClicked(NotificationType type);
    }

    class NotificationTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;

        @BindView(R.id.switch_option)
        Switch switchOption;
        private int position;
        private boolean isBinding;

        NotificationTypeViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Tapping anywhere on the row flips the switch, which then runs the same change
            // listener as a direct tap on the switch.
            rlContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchOption.setChecked(!switchOption.isChecked());
                }
            });

            // The switch's tag points back to its own holder, so the listener reads that holder's
            // current position and binding flag.
            switchOption.setTag(this);
            switchOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    NotificationSettingsAdapter.NotificationTypeViewHolder holder = (NotificationSettingsAdapter.NotificationTypeViewHolder) buttonView.getTag();
                    // Changes made by setSwitchChecked during binding are ignored so that showing
                    // stored state does not write it back.
                    if (holder.isBinding) {
                        return;
                    }

                    final NotificationType type = notificationTypeList.get(holder.position);

                    // Turning on is blocked while system notifications are off; turning off, and
                    // turning on while they are allowed, both fall through to the else branch.
                    if (isChecked && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                        // This call fires the listener again with isChecked false, and that nested
                        // call takes the else branch, storing the type as opted out and calling
                        // updateSettings before the dialog is built.
                        buttonView.setChecked(false);

                        DialogInterface.OnClickListener onRequestSettingsClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onNotificationTypeClicked(type);
                            }
                        };
                        AlertDialog dialog = new AlertDialog.Builder(context)
                                .setMessage(R.string.setting_notification_permission_denied_message_android)
                                .setPositiveButton(R.string.setting_notification_permission_denied_settings, onRequestSettingsClickListener)
                                .setNegativeButton(R.string.setting_notification_permission_denied_cancel, null)
                                .create();
                        dialog.show();
                        // getButton returns the buttons only once the dialog has been shown, so
                        // these calls must stay after show().
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
                    } else {
                        // Stores the inverse: a switch turned on stores opt-out false, and one
                        // turned off stores true; updateSettings then applies the stored choice.
                        AppPreferences.setNotificationOptOut(context, type, !isChecked);
                        PushNotificationManager.getInstance(context).updateSettings(context);
                    }
                }
            });
        }

        void setTitle(String title) {
            tvTitle.setText(title);
        }

        void updatePosition(int position) {
            this.position = position;

            int dp20 = 20;
            int dp0 = 0;
            // Only the first row gets a 20 dp top margin, converted to pixels; the rest get 0. A
            // recycled holder is reset each time it is bound, so a former first row does not keep
            // its gap.
            int topMargin = (position == 0) ? dp20 : dp0;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
            params.topMargin = AndroidUtils.dpToPx(topMargin);
            rlContainer.setLayoutParams(params);
        }

        void setSubtitle(String subtitle) {
            tvSubtitle.setText(subtitle);
        }

        void setSwitchChecked(boolean isOptIn) {
            // Raising the flag around setChecked makes the change listener return early, so
            // binding never counts as a user change.
            isBinding = true;
            switchOption.setChecked(isOptIn);
            isBinding = false;
        }
    }
}
