/*
 * Builds display names through a lazily created singleton.
 */
package com.cyratec.infinitytouch.helper;

public class UtilityHelper {
        private static UtilityHelper Instance;
       private UtilityHelper(){

       }
        public static UtilityHelper getInstance(){
            if(Instance==null){
                Instance = new UtilityHelper();
            }
            return Instance;
        }

        public String getFullName(String firstName,String middleName,String lastName){
            String fullName="";
            // Only an exactly empty middle name is dropped, e.g. ("A", "", "C") gives "A C"; a
            // null middle name is not equal to "", so it is concatenated as "null".
            if("".equals(middleName)){
                fullName=firstName + " " +lastName;
            } else {
                fullName=firstName + " " +middleName+ " " +lastName;
            }

            return fullName;
        }


}
