/*
 * Package-private fields: two int counters and three Vo_Top references, initially null.
 */
package com.talvevio.top;

public class Vo_RR_Submited {
	int totleIndex = 0;
	int myIndex = 0;
	Vo_Top BeExceeded = null;
	Vo_Top currPlayer = null;
	Vo_Top currPlayer_old = null;
}
