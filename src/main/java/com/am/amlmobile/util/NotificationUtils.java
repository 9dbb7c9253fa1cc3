/*
 * Shows short notification cards at the top of the screen using DialogPlus. The static methods
 * forward to a single Companion. Its overloads fill in defaults (status-bar offset 0, empty title
 * and date, null dismiss listener) and then call showDialog. showDialog builds a dialog around a
 * ContentView, styles the card according to ContentType, and shows it. It then schedules a
 * DismissTask for 15 seconds later. Tapping the dialog dismisses it earlier through the shared
 * DismissClickListener.
 */
package com.am.amlmobile.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.am.R;
import com.am.amlmobile.databinding.PlusNotificationContentBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

public final class NotificationUtils {
   /**
    * The single Companion instance that every static method below delegates to.
    */
   public static final NotificationUtils.Companion companion = new NotificationUtils.Companion();

   /**
    * Error notices never carry a title or date; only the content text is shown.
    */
   public static final void showError(Context context, String content) {
      companion.showError(context, content);
   }

   public static final void showError(Context context, String content, int statusBarHeight) {
      companion.showError(context, content, statusBarHeight);
   }

   public static final void showError(Context context, String content, int statusBarHeight, OnDismissListener onDismissListener) {
      companion.showError(context, content, statusBarHeight, onDismissListener);
   }

   public static final void showGeneralMessage(Context context, String title, String content) {
      companion.showGeneralMessage(context, title, content);
   }

   public static final void showGeneralMessage(Context context, String title, String content, int statusBarHeight) {
      companion.showGeneralMessage(context, title, content, statusBarHeight);
   }

   public static final void showGeneralMessage(Context context, String title, String date, String content, int statusBarHeight) {
      companion.showGeneralMessage(context, title, date, content, statusBarHeight);
   }

   public static final void showGeneralMessage(Context context, String title, String date, String content, int statusBarHeight, OnDismissListener onDismissListener) {
      companion.showGeneralMessage(context, title, date, content, statusBarHeight, onDismissListener);
   }

   public static final void showSuccessMessage(Context context, String title, String content) {
      companion.showSuccessMessage(context, title, content);
   }

   public static final void showSuccessMessage(Context context, String title, String content, int statusBarHeight) {
      companion.showSuccessMessage(context, title, content, statusBarHeight);
   }

   public static final void showSuccessMessage(Context context, String title, String content, int statusBarHeight, OnDismissListener onDismissListener) {
      companion.showSuccessMessage(context, title, content, statusBarHeight, onDismissListener);
   }

   /**
    * Chooses the card background colour, icon and text colour in showDialog.
    */
   public enum ContentType {
      Error,
      GeneralMessage,
      SuccessMessage
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The holder view is made transparent so that only the card is visible. The styling is
       * applied only when the holder is a ContentView, which createDialog always provides;
       * otherwise the dialog is shown unstyled.
       */
      private final void showDialog(Context context, String title, String date, String content, NotificationUtils.ContentType type, int statusBarHeight, OnDismissListener onDismissListener) {
         DialogPlus dialog = this.createDialog(context, onDismissListener);
         View view = dialog.getHolderView();
         view.setBackgroundColor(context.getResources().getColor(R.color.colorTransparent));
         if (view instanceof NotificationUtils.ContentView) {
            NotificationUtils.ContentView contentView = (NotificationUtils.ContentView) view;
            switch (type) {
            case Error:
               // Error uses a hard-coded colour and white text; GeneralMessage and SuccessMessage
               // share the same card and text colours and differ only in their icon.
               contentView.setCardBackground(Color.parseColor("#FF6654"));
               contentView.setIconResource(R.drawable.notification_icon_error);
               contentView.setContentColor(context.getResources().getColor(R.color.colorPrimaryWhite));
               break;
            case GeneralMessage:
               contentView.setCardBackground(context.getResources().getColor(R.color.colorPrimaryDark10));
               contentView.setIconResource(R.drawable.notification_icon_important_notice);
               contentView.setContentColor(context.getResources().getColor(R.color.colorPrimaryDark));
               break;
            case SuccessMessage:
               contentView.setCardBackground(context.getResources().getColor(R.color.colorPrimaryDark10));
               contentView.setIconResource(R.drawable.notification_icon_success);
               contentView.setContentColor(context.getResources().getColor(R.color.colorPrimaryDark));
               break;
            default:
               break;
            }

            // Empty title and date strings hide their views rather than showing blank text.
            contentView.setTopOffset(statusBarHeight);
            contentView.setContent(content);
            contentView.setTitle(title);
            contentView.setDate(date);
         }

         // new Handler() binds to the calling thread's Looper, so this must run on a thread that
         // has one, such as the main thread. If the user has already dismissed the dialog,
         // DismissTask swallows any error from the second dismiss.
         dialog.show();
         // Dismiss the notification automatically after 15 seconds
         new Handler().postDelayed(new DismissTask(dialog), 15000L);
      }

      /**
       * Builds a top-anchored dialog with transparent content and overlay backgrounds and a fresh
       * ContentView. A click anywhere dismisses it, back cancels it, and the listener, which may
       * be null, is passed straight through.
       */
      private final DialogPlus createDialog(Context context, OnDismissListener onDismissListener) {
         return DialogPlus.newDialog(context).setGravity(Gravity.TOP).setContentBackgroundResource(android.R.color.transparent).setOverlayBackgroundResource(android.R.color.transparent)
            .setContentHolder(new ViewHolder(new NotificationUtils.ContentView(context)))
            .setCancelable(true).setOnClickListener(DismissClickListener.INSTANCE).setOnDismissListener(onDismissListener).create();
      }

      /**
       * Example chain: showError(ctx, "x") becomes statusBarHeight 0, then listener null, then
       * showDialog with title "" and date "".
       */
      public final void showError(Context context, String content) {
         this.showError(context, content, 0);
      }

      public final void showError(Context context, String content, int statusBarHeight) {
         this.showError(context, content, statusBarHeight, null);
      }

      public final void showError(Context context, String content, int statusBarHeight, OnDismissListener onDismissListener) {
         this.showDialog(context, "", "", content, NotificationUtils.ContentType.Error, statusBarHeight, onDismissListener);
      }

      /**
       * Example: showGeneralMessage(ctx, "T", "C") becomes offset 0, then date "", then listener
       * null, and finally a GeneralMessage dialog.
       */
      public final void showGeneralMessage(Context context, String title, String content) {
         this.showGeneralMessage(context, title, content, 0);
      }

      public final void showGeneralMessage(Context context, String title, String content, int statusBarHeight) {
         this.showGeneralMessage(context, title, "", content, statusBarHeight);
      }

      public final void showGeneralMessage(Context context, String title, String date, String content, int statusBarHeight) {
         this.showGeneralMessage(context, title, date, content, statusBarHeight, null);
      }

      public final void showGeneralMessage(Context context, String title, String date, String content, int statusBarHeight, OnDismissListener onDismissListener) {
         this.showDialog(context, title, date, content, NotificationUtils.ContentType.GeneralMessage, statusBarHeight, onDismissListener);
      }

      /**
       * Success notices never show a date; the date passed to showDialog is always "".
       */
      public final void showSuccessMessage(Context context, String title, String content) {
         this.showSuccessMessage(context, title, content, 0);
      }

      public final void showSuccessMessage(Context context, String title, String content, int statusBarHeight) {
         this.showSuccessMessage(context, title, content, statusBarHeight, null);
      }

      public final void showSuccessMessage(Context context, String title, String content, int statusBarHeight, OnDismissListener onDismissListener) {
         this.showDialog(context, title, "", content, NotificationUtils.ContentType.SuccessMessage, statusBarHeight, onDismissListener);
      }
   }

   /**
    * Card whose layout is inflated through a binding and attached to the card itself. All three
    * constructors inflate the same layout, so each setter can rely on the binding being present.
    */
   private static final class ContentView extends CardView {
      private PlusNotificationContentBinding binding;

      public ContentView(Context context) {
         super(context);
         this.binding = PlusNotificationContentBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
      }

      public ContentView(Context context, AttributeSet attrs) {
         super(context, attrs);
         this.binding = PlusNotificationContentBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
      }

      public ContentView(Context context, AttributeSet attrs, int defStyleAttr) {
         super(context, attrs, defStyleAttr);
         this.binding = PlusNotificationContentBinding.inflate(LayoutInflater.from(this.getContext()), this, true);
      }

      public final void setCardBackground(int color) {
         this.binding.cvBg.setCardBackgroundColor(color);
      }

      public final void setContentColor(int color) {
         this.binding.tvContent.setTextColor(color);
      }

      public final void setIconResource(int resId) {
         this.binding.ivLogo.setImageResource(resId);
      }

      /**
       * The top margin is 25dp plus the offset. Example: if 25dp is 75px and offset is 60, the
       * margin is 135px. Nothing changes unless the container's params are FrameLayout params.
       */
      public final void setTopOffset(int offset) {
         RelativeLayout container = this.binding.rlContainer;
         ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
         FrameLayout.LayoutParams params = layoutParams instanceof FrameLayout.LayoutParams
            ? (FrameLayout.LayoutParams) layoutParams : null;
         if (params != null) {
            params.topMargin = AndroidUtils.dpToPx(25) + offset;
            container.setLayoutParams(params);
         }
      }

      public final void setContent(String content) {
         this.binding.tvContent.setText(content);
      }

      /**
       * An empty date clears and hides the date view. Any other value is prefixed, so a date "X"
       * is shown as " - X" after the title.
       */
      public final void setDate(String date) {
         if (date.length() == 0) {
            this.binding.tvDate.setText(null);
            this.binding.tvDate.setVisibility(View.GONE);
         } else {
            this.binding.tvDate.setText(" - " + date);
         }
      }

      /**
       * An empty title hides the title view instead of showing blank text.
       */
      public final void setTitle(String title) {
         if (title.length() > 0) {
            this.binding.tvTitle.setText(title);
         } else {
            this.binding.tvTitle.setVisibility(View.GONE);
         }
      }
   }
}
