/*
 * Converts parcelables, lists and string-keyed maps to and from byte arrays through Android
 * Parcel. Each marshaller obtains a pooled Parcel, writes to it, copies the bytes out with
 * marshall and recycles it. Each reader unmarshalls the bytes, rewinds to position zero and reads
 * the same fields in the same order. Maps are written as an int count followed by their entries,
 * so a byte array must be read back with the unmarshaller that matches the method that wrote it.
 */
package com.am.amlmobile.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParcelUtils {

    /**
     * Writes only the object's own fields with no class name, so reading it back needs the
     * matching Creator passed to unmarshall.
     */
    public static byte[] marshallParcelable(Parcelable parcelable){
        Parcel p = Parcel.obtain();
        parcelable.writeToParcel(p, 0);

        byte[] bytes = p.marshall();
        // The bytes are copied out before recycle returns the Parcel to the pool, and the Parcel
        // must not be touched afterwards.
        p.recycle();

        return bytes;
    }

    /**
     * writeList tags each element with its type and, for parcelables, its class name, which
     * unmarshallList resolves with the element class's loader.
     */
    public static <T extends Parcelable> byte[] marshall(List<T> list){
        Parcel p = Parcel.obtain();
        p.writeList(list);

        byte[] bytes = p.marshall();
        p.recycle();

        return bytes;
    }

    /**
     * The layout is a count, then for each entry a string key and one byte, 1 for true and 0 for
     * false. For example, {"x": true} becomes int 1, "x", byte 1. A null value throws on unboxing.
     */
    public static byte[] marshallBooleanMap(Map<String,Boolean> map){
        Parcel p = Parcel.obtain();

        p.writeInt(map.size());
        for(Map.Entry<String,Boolean> entry :map.entrySet()){
            p.writeString(entry.getKey());
            p.writeByte((byte) (entry.getValue() ? 1 : 0));  //if myBoolean == true, byte == 1
        }

        byte[] bytes = p.marshall();
        p.recycle();

        return bytes;
    }

    /**
     * The nested layout is the outer count, then for each outer key the key and the inner count,
     * then for each inner key the key and its list. A null inner map throws on size.
     */
    public static <T extends Parcelable> byte[] marshallMapOfMap(Map<String,Map<String,List<T>>> map){
        Parcel p = Parcel.obtain();

        p.writeInt(map.size());
        for(Map.Entry<String,Map<String,List<T>>> entry :map.entrySet()){
            p.writeString(entry.getKey());

            Map<String,List<T>> value = entry.getValue();
            p.writeInt(value.size());

            for(Map.Entry<String,List<T>> subEntry: value.entrySet()){
                p.writeString(subEntry.getKey());
                p.writeList(subEntry.getValue());
            }
        }

        byte[] bytes = p.marshall();
        p.recycle();

        return bytes;
    }

    public static <T extends Parcelable> byte[] marshallParcelableListMap(Map<String,List<T>> map){
        Parcel p = Parcel.obtain();

        p.writeInt(map.size());
        for(Map.Entry<String,List<T>> entry :map.entrySet()){
            p.writeString(entry.getKey());
            p.writeList(entry.getValue());
        }

        byte[] bytes = p.marshall();
        p.recycle();

        return bytes;
    }


    /**
     * writeParcelable stores the class name before the body, which lets readParcelable rebuild the
     * right type. A null value round-trips as null.
     */
    public static <T extends Parcelable> byte[] marshallParcelableMap(Map<String,T> map){
        Parcel p = Parcel.obtain();

        p.writeInt(map.size());
        for(Map.Entry<String, T> entry : map.entrySet()){
            p.writeString(entry.getKey());
            p.writeParcelable(entry.getValue(), 0);
        }

        byte[] bytes = p.marshall();
        p.recycle();

        return bytes;
    }

    public static byte[] marshallStringList(List<String> list){

        Parcel p = Parcel.obtain();
        p.writeStringList(list);

        byte[] bytes = p.marshall();
        p.recycle();

        return bytes;

    }

    /**
     * For {"a": "b"} the bytes hold int 1, "a", "b".
     */
    public static byte[] marshallStringMap(Map<String, String> map){
        Parcel p = Parcel.obtain();

        p.writeInt(map.size());
        for(Map.Entry<String, String> entry : map.entrySet()){
            p.writeString(entry.getKey());
            p.writeString(entry.getValue());
        }

        byte[] bytes = p.marshall();
        p.recycle();

        return bytes;

    }

    /**
     * Pairs with marshallParcelable, with the creator reading from the start of the rebuilt
     * Parcel.
     */
    public static <T> T unmarshall(byte[] data, Parcelable.Creator<T> creator) {
        Parcel p = createParcel(data);

        T result = creator.createFromParcel(p);
        p.recycle();
        return result;
    }

    public static Map<String,Boolean> unmarshallBooleanMap(byte[] data) {
        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end of the data, so it must be reset before
        // anything is read.
        p.setDataPosition(0);

        Map<String,Boolean> result = new HashMap<>();

        int size = p.readInt();
        for(int i=0; i<size; i++){
            String key = p.readString();
            // Any nonzero byte is read as true.
            Boolean value = p.readByte() != 0;  //myBoolean == true if byte != 0

            result.put(key, value);
        }

        p.recycle();
        return result;
    }

    public static <T extends Parcelable> List<T> unmarshallList(byte[] data, Class<T> c) {
        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);

        List<T> result = new ArrayList<>();
        // readList appends into the fresh list, and T's class loader lets it find app-defined
        // parcelable classes.
        p.readList(result, c.getClassLoader());

        p.recycle();
        return result;
    }

    public static <T extends Parcelable> Map<String,Map<String,List<T>>> unmarshallMapOfMap(byte[] data, Class<T> c) {
        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);

        Map<String,Map<String,List<T>>> result = new HashMap<>();

        // The reads mirror marshallMapOfMap exactly: outer count, then key, inner count and the
        // inner entries.
        int bigMapSize = p.readInt();

        for(int i=0; i<bigMapSize; i++){
            String bigKey = p.readString();
            Map<String,List<T>> smallerMap = new HashMap<>();
            int smallerMapSize = p.readInt();

            for(int j=0; j<smallerMapSize; j++){
                String smallerKey = p.readString();
                List<T> list = new ArrayList<>();
                p.readList(list, c.getClassLoader());
                smallerMap.put(smallerKey, list);
            }
            result.put(bigKey, smallerMap);
        }

        p.recycle();
        return result;
    }

    public static <T extends Parcelable> Map<String, List<T>> unmarshallParcelableListMap(byte[] data, Class<T> c) {
        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);

        Map<String,List<T>> result = new HashMap<>();

        int size = p.readInt();
        for(int i=0; i< size; i++){
            String key = p.readString();
            List<T> list = new ArrayList<>();
            p.readList(list, c.getClassLoader());

            result.put(key, list);
        }

        p.recycle();
        return result;
    }

    public static <T extends Parcelable> Map<String, T> unmarshallParcelableMap(byte[] data, Class<T> c) {
        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);

        Map<String,T> result = new HashMap<>();

        int size = p.readInt();
        for(int i=0; i< size; i++){
            String key = p.readString();
            T item = p.readParcelable(c.getClassLoader());

            result.put(key, item);
        }

        p.recycle();
        return result;
    }

    public static List<String> unmarshallStringList(byte[] data){
        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);

        List<String> stringList = new ArrayList<>();
        // Reads the list written by writeStringList, appending it into stringList.
        p.readStringList(stringList);
        p.recycle();

        return stringList;
    }

    public static Map<String,String> unmarshallStringMap(byte[] data){
        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);

        Map<String,String> map = new HashMap<>();

        int size = p.readInt();
        for(int i=0; i<size; i++){
            // Java evaluates arguments left to right, so the first string read is the key and the
            // second is the value, matching marshallStringMap.
            map.put(p.readString(), p.readString());
        }

        p.recycle();
        return map;
    }

    /**
     * The returned Parcel is positioned at zero and still owned by the caller, who must recycle
     * it, as unmarshall does.
     */
    public static Parcel createParcel(byte[] data){
        Parcel p = Parcel.obtain();
        p.unmarshall(data, 0, data.length);
        p.setDataPosition(0);

        return p;
    }

}
