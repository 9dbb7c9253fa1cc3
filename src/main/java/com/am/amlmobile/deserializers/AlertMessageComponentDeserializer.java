/*
 * Builds an AlertMessageComponent from a JSON object by reading contentType, htmlContent and
 * images. Each read has its own try block, so a missing or mistyped field keeps its default
 * instead of failing the whole parse. Each images entry is mapped to an Image by a plain Gson
 * instance, and the entry's caption string is stored through setVersion. Any entry that fails to
 * map is skipped.
 */
package com.am.amlmobile.deserializers;

import com.am.amlmobile.alertmessages.model.AlertMessageComponent;
import com.am.amlmobile.models.Image;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AlertMessageComponentDeserializer implements JsonDeserializer<AlertMessageComponent> {
    /**
     * Plain Gson with no custom adapters, so nested image objects use default field mapping.
     */
    private Gson gson = new Gson();

    @Override
    public AlertMessageComponent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject component = json.getAsJsonObject();
        List<Image> imageList = new ArrayList<>();
        // Empty strings and an empty list are the fallbacks. A missing "contentType" makes get
        // return null, so getAsString throws, the exception is swallowed and type stays "".
        String htmlContent = "";
        String type = "";

        try {
            type = component.get("contentType").getAsString();
        } catch (Exception e){}
        try {
            htmlContent = component.get("htmlContent").getAsString();
        } catch (Exception e){}
        try {
            JsonArray imageJsonList = component.get("images").getAsJsonArray();
            for (JsonElement image : imageJsonList) {
                try {
                    JsonObject image1 = image.getAsJsonObject();
                    Image savedImage = gson.fromJson(image1.get("image"), Image.class);
                    savedImage.setVersion(image1.get("caption").getAsString());
                    imageList.add(savedImage);
                } catch (Exception e) {}
            }
        } catch (Exception e){}

        AlertMessageComponent alertMessageComponent = new AlertMessageComponent();

        alertMessageComponent.setContentType(type);
        alertMessageComponent.setHtmlContent(htmlContent);
        alertMessageComponent.setImageList(imageList);

        return alertMessageComponent;
    }
}
