/*
 * Holds the raw cabin-class entries and turns them into CabinClass objects, copying code, name and
 * fare-class list from each entry in the same order.
 */
package com.am.amlmobile.models;

import java.util.ArrayList;
import java.util.List;

public class CabinClassResponse {

    private List<CabinClassDto> cabinClassList;

    /**
     * Returns null, not an empty list, when no list was set; otherwise returns a new list with one
     * CabinClass per entry, so two entries give two results. A null element fails with
     * NullPointerException at the first getter call.
     */
    public List<CabinClass> convertToCabinClassList(){
        if(cabinClassList == null){
            return null;
        }

        List<CabinClass> list = new ArrayList<>();
        for(CabinClassDto dto : cabinClassList){
            CabinClass cc = new CabinClass();
            cc.setCode(dto.getCabinClassCode());
            cc.setName(dto.getCabinClassName());
            cc.setFareClassList(dto.getFareClassList());
            list.add(cc);
        }
        return list;
    }

    public List<CabinClassDto> getCabinClassList() {
        return cabinClassList;
    }

    public void setCabinClassList(List<CabinClassDto> cabinClassList) {
        this.cabinClassList = cabinClassList;
    }
}
