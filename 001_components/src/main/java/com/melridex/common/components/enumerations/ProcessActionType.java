/*
 * Pairs the actions Create, Update and Delete with the ints 1, 2 and 3.
 */
package com.melridex.common.components.enumerations;

public enum ProcessActionType {
	Create(1),Update(2),Delete(3);
    private int value;
    ProcessActionType(int value){
          this.value = value;
     }
    public int getValue(){
          return value;
     }
}
