/*
 * Supplies Gson with the full generic type StorageModel<Any> for deserializing stored models.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataProvider

import com.jallenex.mobile.core.helper.dataHelper.StorageModel
import com.google.gson.reflect.TypeToken

class TravelProfileProviderStorageModelType : TypeToken<StorageModel<Any>>()
