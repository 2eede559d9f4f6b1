/*
 * Stand-in for rjsyslib, the Windows library that core/lib/SystemManager loads (not in the
 * sources). Linux build of its two natives: the CPU id in 16 hex digits, on x86 from the CPUID
 * instruction (leaf 1, EDX then EAX), on aarch64 from the MIDR_EL1 register (Linux lets a program
 * read it), and the MAC of the first running non-loopback interface (XX-XX-XX-XX-XX-XX).
 * Built by the Maven build into target/librjsyslib.so, which the tests find on java.library.path.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <ifaddrs.h>
#include <net/if.h>
#include <netpacket/packet.h>
#if defined(__x86_64__) || defined(__i386__)
#include <cpuid.h>
#endif

JNIEXPORT jstring JNICALL
Java_com_valvabex_webframework_core_lib_SystemManager_getCpuId(JNIEnv *env, jclass cls)
{
    char buf[17];
#if defined(__aarch64__)
    unsigned long long midr = 0;
    __asm__ volatile("mrs %0, MIDR_EL1" : "=r" (midr));
    snprintf(buf, sizeof buf, "%016llX", midr);
#else
    unsigned int eax = 0, ebx = 0, ecx = 0, edx = 0;
    __get_cpuid(1, &eax, &ebx, &ecx, &edx);
    snprintf(buf, sizeof buf, "%08X%08X", edx, eax);
#endif
    return (*env)->NewStringUTF(env, buf);
}

JNIEXPORT jstring JNICALL
Java_com_valvabex_webframework_core_lib_SystemManager_getMAC(JNIEnv *env, jclass cls)
{
    struct ifaddrs *list, *i;
    char buf[18] = "";
    if (getifaddrs(&list) == 0) {
        for (i = list; i != NULL; i = i->ifa_next) {
            if (i->ifa_addr && i->ifa_addr->sa_family == AF_PACKET
                    && (i->ifa_flags & IFF_UP) && !(i->ifa_flags & IFF_LOOPBACK)) {
                unsigned char *a = ((struct sockaddr_ll *) i->ifa_addr)->sll_addr;
                snprintf(buf, sizeof buf, "%02X-%02X-%02X-%02X-%02X-%02X",
                         a[0], a[1], a[2], a[3], a[4], a[5]);
                break;
            }
        }
        freeifaddrs(list);
    }
    return (*env)->NewStringUTF(env, buf);
}
