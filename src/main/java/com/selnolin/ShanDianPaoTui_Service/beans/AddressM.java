/*
 * Holds a reverse-geocoding reply, keeping only its status and the city nested under result and
 * addressComponent. Reading the city goes through getResult().getAddressComponent().getCity(), and
 * each step is null when the reply lacks that part.
 */
package com.selnolin.ShanDianPaoTui_Service.beans;

/**
 * 百度地图逆地理编码（geocoder）返回，只取城市
 */

public class AddressM {

    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }

        public void setAddressComponent(AddressComponentBean addressComponent) {
            this.addressComponent = addressComponent;
        }

        public static class AddressComponentBean {

            private String city;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }
    }
}
