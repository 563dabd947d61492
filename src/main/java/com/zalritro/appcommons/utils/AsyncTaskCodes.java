/*
 * Thirteen constants with no fields or behaviour, whose ordinals run from 0 to 12.
 */
package com.zalritro.appcommons.utils;

public enum AsyncTaskCodes {
    TASKCODE_ONE, TASKCODE_TWO, TASKCODE_THREE, TASKCODE_FOUR,TASKCODE_FIVE, TASKCODE_SIX,TASKCODE_SEVEN
    ,TASKCODE_EIGHT,TASKCODE_NINE,TASKCODE_TEN,TASKCODE_ELEVEN,TASKCODE_TWELVE,TASKCODE_THIRTEEN;
}
