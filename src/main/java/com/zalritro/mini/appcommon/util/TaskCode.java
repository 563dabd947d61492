/*
 * Thirteen plain constants with no fields or methods, distinguished only by identity or ordinal.
 */
package com.zalritro.mini.appcommon.util;

public enum TaskCode {
	
	TASKCODE_ONE,
	TASKCODE_TWO,
	TASKCODE_THREE,
	TASKCODE_FOUR,
	TASKCODE_FIVE,
	TASKCODE_SIX,
	TASKCODE_SEVEN,
	TASKCODE_EIGHT,
	TASKCODE_NINE,
	TASKCODE_TEN,
	TASKCODE_ELEVEN,
	TASKCODE_TWELVE,
	TASKCODE_THIRTEEN;

}
