// Stand-in for Firebase's analytics connector interface (shrunk name a_2).
package com.google.firebase.analytics.a;

public interface a_2
{
}
