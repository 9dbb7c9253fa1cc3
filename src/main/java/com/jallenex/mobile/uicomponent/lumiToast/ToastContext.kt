/*
 * The Context a toast's content receives: the session of the toast on show, so the content can
 * dismiss it. The tree lacked this class: it is written from its caller (AnimatedToast).
 */
package com.jallenex.mobile.uicomponent.lumiToast

internal class ToastContext(
    override val session: LumiToastView.Session,
) : LumiToastView.Controller.Context
