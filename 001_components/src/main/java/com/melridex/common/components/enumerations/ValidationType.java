/*
 * Pairs the validation kinds Create, Update and Delete with 1, 2 and 3.
 */
package com.melridex.common.components.enumerations;

public enum ValidationType {
	Create(1),Update(2),Delete(3);
    private int value;
    ValidationType(int value){
          this.value = value;
     }
    public int getValue(){
          return value;
     }
}
