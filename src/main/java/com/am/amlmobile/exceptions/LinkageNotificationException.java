package com.am.amlmobile.exceptions;

import com.am.amlmobile.login.models.LinkageNotificationResponse;
import com.am.amlmobile.models.ResponseError;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\0 \u00072\u00020\u0001:\u0001\u0007B\u000f\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\u0004R\u0013\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\b", d2 = {"Lcom/am/amlmobile/exceptions/LinkageNotificationException;", "Lcom/am/amlmobile/exceptions/AmlException;", "linkageNotificationResponse", "Lcom/am/amlmobile/login/models/LinkageNotificationResponse;", "(Lcom/am/amlmobile/login/models/LinkageNotificationResponse;)V", "getLinkageNotificationResponse", "()Lcom/am/amlmobile/login/models/LinkageNotificationResponse;", "Companion", "app_playstoreRelease"}, k = 1, mv = {1, 1, 15})
public final class LinkageNotificationException extends AmlException {
	public static String LINKAGE_NOTIFCIATION_EXCEPTION;
	private final LinkageNotificationResponse linkageNotificationResponse;

	public LinkageNotificationException(LinkageNotificationResponse linkageNotificationResponse) {
		this.linkageNotificationResponse = linkageNotificationResponse;
		LinkageNotificationResponse linkageNotificationResponse1 = this.linkageNotificationResponse;
		if (linkageNotificationResponse1 != null && !linkageNotificationResponse1.getResponseErrors().isEmpty()) {
			ResponseError e = (ResponseError) this.linkageNotificationResponse.getResponseErrors().get(0);
			setCode(e.getErrorCode());
			setMessage(e.getErrorMessage());
		} else {
			setCode("Unknown");
			setMessage("Unknown Error");
		}
	}

	public final LinkageNotificationResponse getLinkageNotificationResponse() {
		return this.linkageNotificationResponse;
	}

	public static final class Companion {
		private Companion() {}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}

	static {
		Companion companion = new Companion(null);
		LINKAGE_NOTIFCIATION_EXCEPTION = "LINKAGE_NOTIFCIATION_EXCEPTION";
	}
}
