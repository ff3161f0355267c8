// Stand-in for the map vendor's search SDK (com.amap.api.services): the keyword and city of an
// input-tips request (see Inputtips).
package com.amap.api.services.help;

public class InputtipsQuery {

    public InputtipsQuery(String keyword, String city) {
    }

    public void setCityLimit(boolean cityLimit) {
    }
}
