/*
 * Parses an AlertMessage with a Gson that sends each component through
 * AlertMessageComponentDeserializer. It then rebuilds the component list so that each run of
 * adjacent "html" components becomes one component whose htmlContent joins theirs in order. A
 * component of any other type keeps its place and ends the run.
 */
package com.am.amlmobile.deserializers;

import com.am.amlmobile.alertmessages.model.AlertMessage;
import com.am.amlmobile.alertmessages.model.AlertMessageComponent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AlertMessageDeserializer implements JsonDeserializer<AlertMessage> {
    /**
     * A private Gson is used so that component parsing goes through
     * AlertMessageComponentDeserializer.
     */
    private Gson gson = new GsonBuilder()
            .registerTypeAdapter(AlertMessageComponent.class, new AlertMessageComponentDeserializer())
            .create();

    @Override
    public AlertMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        AlertMessage alertMessage = gson.fromJson(json, AlertMessage.class);

        if (alertMessage.getComponentList() != null) {
            List<AlertMessageComponent> newList = new ArrayList<>();

            // Consecutive html components are merged into one
            for (AlertMessageComponent component : alertMessage.getComponentList()) {
                // Example: the types html(a), html(b), image, html(c) become html(ab), image,
                // html(c). The first component of a run is changed in place, and later ones are
                // dropped.
                if (newList.size() != 0 && newList.get(newList.size() - 1).getContentType().equals("html") && component.getContentType().equals("html")) {
                    AlertMessageComponent a = newList.get(newList.size() - 1);
                    a.setHtmlContent(a.getHtmlContent() + component.getHtmlContent());
                }
                else
                    newList.add(component);
            }

            alertMessage.setComponentList(newList);
        }

        return alertMessage;
    }
}
