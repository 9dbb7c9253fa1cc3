package com.am.amlmobile.chatbot;

class ChatMessage {
    // 1 for received messages, 0 for messages sent by the user.
    private int type;
    private String text;

    protected ChatMessage(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }
}
