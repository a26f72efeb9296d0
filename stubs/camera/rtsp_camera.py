#!/usr/bin/python3
"""Stand-in for an IP camera: an RTSP server on 127.0.0.1 that serves a looping H.264 test clip in
real time, through GStreamer's RTSP server. With --user and --password it asks for RTSP Digest
credentials and refuses wrong ones. The clip (320x240, 25 fps, a key frame every 25 frames, no
B-frames) is made by ffmpeg when it is missing.

Run with Debian's /usr/bin/python3, which has gi:
    /usr/bin/python3 stubs/camera/rtsp_camera.py --port 8554 [--user U --password P]
and set a camera's URL to rtsp://127.0.0.1:8554/cam.
"""
import argparse
import os
import subprocess

import gi

gi.require_version('Gst', '1.0')
gi.require_version('GstRtsp', '1.0')
gi.require_version('GstRtspServer', '1.0')
from gi.repository import GLib, Gst, GstRtsp, GstRtspServer  # noqa: E402


def make_clip(path):
    subprocess.run(['ffmpeg', '-loglevel', 'error', '-y', '-f', 'lavfi',
                    '-i', 'testsrc=size=320x240:rate=25', '-t', '4', '-c:v', 'libx264',
                    '-pix_fmt', 'yuv420p', '-g', '25', '-bf', '0', '-f', 'h264', path], check=True)


def pts_from_dts(pad, info):
    # A raw Annex-B stream through h264parse carries DTS only; with no B-frames PTS equals DTS.
    buf = info.get_buffer()
    if buf.pts == Gst.CLOCK_TIME_NONE:
        buf.pts = buf.dts
    return Gst.PadProbeReturn.OK


class LoopingClip(GstRtspServer.RTSPMediaFactory):
    def __init__(self, clip):
        super().__init__()
        self.clip = clip
        self.set_shared(True)

    def do_create_element(self, url):
        bin_ = Gst.parse_launch(
            f'multifilesrc location={self.clip} loop=true ! h264parse name=parse '
            '! video/x-h264,stream-format=byte-stream,alignment=au '
            '! rtph264pay name=pay0 pt=96 config-interval=1')
        bin_.get_by_name('parse').get_static_pad('src').add_probe(
            Gst.PadProbeType.BUFFER, pts_from_dts)
        return bin_


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--port', default='8554')
    ap.add_argument('--path', default='/cam')
    ap.add_argument('--user')
    ap.add_argument('--password', default='')
    ap.add_argument('--clip', default=os.path.join(os.path.dirname(os.path.abspath(__file__)),
                                                   'clip.h264'))
    args = ap.parse_args()
    if not os.path.exists(args.clip):
        make_clip(args.clip)

    Gst.init(None)
    server = GstRtspServer.RTSPServer()
    server.set_address('127.0.0.1')
    server.set_service(args.port)
    factory = LoopingClip(args.clip)
    if args.user:
        auth = GstRtspServer.RTSPAuth()
        auth.set_supported_methods(GstRtsp.RTSPAuthMethod.DIGEST)
        token = GstRtspServer.RTSPToken()
        token.set_string('media.factory.role', args.user)
        auth.add_digest(args.user, args.password, token)
        server.set_auth(auth)
        factory.add_role_from_structure(Gst.Structure.new_from_string(
            f'{args.user}, media.factory.access=(boolean)true, '
            'media.factory.construct=(boolean)true'))
    server.get_mount_points().add_factory(args.path, factory)
    server.attach(None)
    print(f'serving rtsp://127.0.0.1:{args.port}{args.path}', flush=True)
    GLib.MainLoop().run()


if __name__ == '__main__':
    main()
